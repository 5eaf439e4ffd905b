package unnamed;

/** A part of a source, given by its start and end positions. */
public final class SourceSlice {
    public final ByteSource source;
    /**
     * Stored as given. The constructor checks neither position against the other.
     */
    public final long startPosition;
    public final long endPosition;

    public SourceSlice(ByteSource source, long startPosition, long endPosition) {
        this.source = source;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
    }
}
