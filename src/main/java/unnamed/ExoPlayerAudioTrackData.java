/*
 * Holds an immutable description of one audio track in a player: its group and track position,
 * labels, selection state and optional stream figures. Equality, hashing and the text form all
 * cover the same nine fields in the same order, so two instances are equal exactly when every
 * field matches.
 */
package unnamed;

public final class ExoPlayerAudioTrackData {
    public final long groupIndex;
    public final long trackIndex;
    public final String label;
    public final String language;
    public final boolean isSelected;
    /**
     * The boxed Long fields may be null when a figure is unknown, and equals and hashCode treat
     * two nulls as a match.
     */
    public final Long bitrate;
    public final Long sampleRate;
    public final Long channelCount;
    public final String codec;

    public ExoPlayerAudioTrackData(long groupIndex, long trackIndex, String label, String language,
            boolean isSelected, Long bitrate, Long sampleRate, Long channelCount, String codec) {
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
        this.label = label;
        this.language = language;
        this.isSelected = isSelected;
        this.bitrate = bitrate;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.codec = codec;
    }

    @Override
    public final boolean equals(Object o) {
        // Requires the exact class, so a null argument or an object of any other type is unequal.
        if (o != null && o.getClass().equals(ExoPlayerAudioTrackData.class)) {
            // Comparing an instance with itself skips the field checks and returns true.
            if (this != o) {
                ExoPlayerAudioTrackData other = (ExoPlayerAudioTrackData) o;
                if (!Equality.areEqual(groupIndex, other.groupIndex)
                        || !Equality.areEqual(trackIndex, other.trackIndex)
                        || !Equality.areEqual(label, other.label)
                        || !Equality.areEqual(language, other.language)
                        || !Equality.areEqual(isSelected, other.isSelected)
                        || !Equality.areEqual(bitrate, other.bitrate)
                        || !Equality.areEqual(sampleRate, other.sampleRate)
                        || !Equality.areEqual(channelCount, other.channelCount)
                        || !Equality.areEqual(codec, other.codec)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with the class hash, then folds in each field as (hash + result) * 31.
        // The last field, codec, is added without a final multiply.
        int result = ExoPlayerAudioTrackData.class.hashCode() * 31;
        result = (Equality.hashOf(groupIndex) + result) * 31;
        result = (Equality.hashOf(trackIndex) + result) * 31;
        result = (Equality.hashOf(label) + result) * 31;
        result = (Equality.hashOf(language) + result) * 31;
        result = (Equality.hashOf(isSelected) + result) * 31;
        result = (Equality.hashOf(bitrate) + result) * 31;
        result = (Equality.hashOf(sampleRate) + result) * 31;
        result = (Equality.hashOf(channelCount) + result) * 31;
        return Equality.hashOf(codec) + result;
    }

    @Override
    public final String toString() {
        return "ExoPlayerAudioTrackData(groupIndex=" + groupIndex + ", trackIndex=" + trackIndex + ", label=" + label
                + ", language=" + language + ", isSelected=" + isSelected + ", bitrate=" + bitrate + ", sampleRate="
                + sampleRate + ", channelCount=" + channelCount + ", codec=" + codec + ")";
    }
}
