/*
 * Pairs an LCDUI Image with an int frame value in public, mutable fields.
 */
import javax.microedition.lcdui.Image;

final class CachedImage
{
    public Image image;
    public int frame;


    public CachedImage(Image image, int frame)
    {
    	this.image = image;
    	this.frame = frame;
    }
}
