import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

/**
 * The toolkit's image: loads resources, keeps them when asked, and scales them.
 */
public final class ImageLoader
{
    /** Decoded images by resource path */
    private static final Hashtable cache = new Hashtable();
    final Image image;


    private ImageLoader(Image image)
    {
        this.image = image;
    }

    /** Loads the resource; with cache the decoded image is kept for the next call */
    public static ImageLoader getImage(String path, boolean cache)
    {
        ImageLoader loader = (ImageLoader) ImageLoader.cache.get(path);
        if(loader == null)
        {
            try
            {
                loader = new ImageLoader(Image.createImage(path));
            }
            catch(IOException ioexception)
            {
                throw new RuntimeException(path + ": " + ioexception);
            }
            if(cache)
            {
                ImageLoader.cache.put(path, loader);
            }
        }
        return loader;
    }

    public final int getWidth()
    {
        return image.getWidth();
    }

    public final int getHeight()
    {
        return image.getHeight();
    }

    /** A new image of the given size, by nearest pixel */
    public final ImageLoader scaled(int width, int height)
    {
        int w = image.getWidth();
        int h = image.getHeight();
        int[] source = new int[w * h];
        image.getRGB(source, 0, w, 0, 0, w, h);
        int[] target = new int[width * height];
        for(int y = 0; y < height; y++)
        {
            for(int x = 0; x < width; x++)
            {
                target[y * width + x] = source[(y * h / height) * w + x * w / width];
            }
        }
        return new ImageLoader(Image.createRGBImage(target, width, height, true));
    }
}
