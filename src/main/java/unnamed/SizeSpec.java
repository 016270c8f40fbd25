/*
 * Holds a width, height and scale; padding is not set by the constructor and starts at 0.
 */
package unnamed;

public class SizeSpec {
    public int width;
    public final int height;
    public final float scale;
    public int padding;


    public SizeSpec(int width, int height, float scale) {
        this.width = width;
        this.height = height;
        this.scale = scale;
    }
}
