package unnamed;

/** Reads the samples of a recording, from a file or from a stream. */
public interface SampleReader {
}
