package stub;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Map;

import javax.imageio.ImageIO;

/** The server stand-in's pictures: a plain PNG of the asked size, its colour taken from its name. */
final class Images {
	private Images() {
	}

	/** A second of a 440 Hz tone, as the media that the player plays. */
	static byte[] wav() {
		int rate = 8000;
		java.nio.ByteBuffer data = java.nio.ByteBuffer.allocate(44 + rate * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
		data.put("RIFF".getBytes()).putInt(36 + rate * 2).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
				.putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
				.put("data".getBytes()).putInt(rate * 2);
		for (int i = 0; i < rate; i++) {
			data.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / rate)));
		}
		return data.array();
	}

	static byte[] png(String path, Map<String, String> params) throws Exception {
		int width = Math.max(8, Math.min(800, Integer.parseInt(params.getOrDefault("w", "64"))));
		int height = Integer.parseInt(params.getOrDefault("h", "0"));
		height = Math.max(8, Math.min(800, height > 0 ? height : width));
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.85f));
		g.fillRect(0, 0, width, height);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}
}
