/*
 * Sparse table of byte rows keyed by row number, together with a pixel array and a frame id. One
 * constructor builds it from parallel vectors, one makes it empty, and one resamples another table
 * at new step sizes. findRow looks a row up by number, and build records the lowest and highest
 * row numbers present.
 */
import java.util.Vector;

final class ScaledFrames {
  private int      frameId;

  private byte[]   pixels;
  private byte[][] frames;
  private int[]    indices;
  int              minValue, maxValue;

    /**
     * idx must hold Integer row numbers and frames the matching byte[] rows in the same order;
     * build reads as many frames as there are indices.
     */
    public ScaledFrames(int frameId, byte[] pixels, Vector indices,
                        Vector frames, boolean compressed) {
        this.frameId = frameId;
        this.pixels = pixels;
        build(indices, frames);
    }

    /**
     * minValue and maxValue end as the lowest and highest row numbers, or stay 0 with no rows.
     */
    private void build(Vector idx, Vector values) {
      indices = new int[idx.size()];
      frames = new byte[indices.length][];

      for (int i = 0;i < indices.length;i++) {
        indices[i] = ((Integer) idx.elementAt(i)).intValue();
        frames[i] = (byte[]) values.elementAt(i);
      }

      if (indices.length == 0) {
        return;
      }

      minValue = indices[0];
      maxValue = indices[0];

      for (int i = 1;i < indices.length;i++) {
        minValue = Math.min(minValue, indices[i]);
        maxValue = Math.max(maxValue, indices[i]);
      }
    }

    public ScaledFrames(int frameId, byte[] pixels) {
        this.frameId = frameId;
        this.pixels = pixels;
        indices = new int[0];
    }

    // fx and fy are 16.16 fixed-point step sizes used to sample the original rows.
    public ScaledFrames(int frameId, byte[] pixels, ScaledFrames original, int fx, int fy,
                         int width, int height) {
        this.frameId = frameId;
        this.pixels = pixels;

        if (original.indices.length == 0) {
            // The original's empty array is shared, and minValue and maxValue stay 0.
            indices = original.indices;
        } else {
            Vector idx = new Vector(),
                 values = new Vector();

            // Starting at half a step samples the centre of each source cell; e.g. fy = 0x20000
            // starts at 0x10000, so output row 0 reads source row 1 and row 1 reads source row 3.
            int horizontal = fx / 2,
                vertical = fy / 2;

            for (int y = 0; y < height; y++) {
                int line = vertical >> 16,
                index = -1;

                // Output rows whose sampled source row is absent are skipped, so the result stays
                // sparse.
                for (int j = 0; j < original.indices.length; j++) {
                    if (original.indices[j] == line) {
                        index = j;
                        break;
                    }
                }

                if (index != -1) {
                    byte[] row = new byte[width];

                    for (int i = 0; i < width; i++) {
                        // The integer part of horizontal picks the source column, so fx times
                        // width must stay within the source row's length.
                        row[i] = original.frames[index][horizontal >> 16];

                        horizontal += fx;
                    }

                    idx.addElement(new Integer(y));
                    values.addElement(row);
                }

                vertical += fy;
                // Each output row restarts sampling at half a horizontal step.
                horizontal = fx / 2;
            }

            // The rebuilt table is keyed by output row numbers, so minValue and maxValue are in
            // the new scale.
            build(idx, values);
        }
    }

  public final int getFrameId() {
    return frameId;
  }

  static byte[] getPixels(ScaledFrames source) {
    return source.pixels;
  }

  /**
   * Linear search that returns the first row stored for y, or null when y has no row.
   */
  static byte[] findRow(ScaledFrames source, int y) {
    for (int i = 0; i < source.indices.length; i++) {
      if (source.indices[i] == y) {
        return source.frames[i];
      }
    }

    return null;
  }
}
