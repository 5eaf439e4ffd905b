/*
 * Tests look up expected per-profile values by these ordinals, so reordering shifts them.
 */
package unnamed;

/** The AAC profiles a recording config can ask for. The order gives the ordinals that the formats map. */
public enum AudioProfile {
    AacLc,
    AacEld,
    AacHe
}
