package unnamed;

/** A source of bytes that a {@link SourceSlice} refers to. */
public interface ByteSource {
}
