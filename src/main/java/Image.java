/*
 * Reads a file through ImageIO; an IOException is printed and yields null.
 */
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class Image {

	public static java.awt.Image getImage(File file) {
		try {
			return ImageIO.read(file);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

}
