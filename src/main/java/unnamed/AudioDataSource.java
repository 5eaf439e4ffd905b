package unnamed;

/** A stream of audio data that a {@link SampleReader} reads when no file path is given. */
public interface AudioDataSource {
}
