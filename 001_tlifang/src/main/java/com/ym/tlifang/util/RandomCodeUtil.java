/*
 * Makes captcha parts. One method draws a random code from a character set that leaves out
 * look-alike characters. The other renders that code as a PNG with noise lines and returns it as
 * Base64 without the data-URI prefix, which callers prepend from baseBegin.
 */
package com.ym.tlifang.util;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.imageio.ImageIO;

/**
 * 图文验证码
 */
public class RandomCodeUtil {

    /**
     * base64 图片前缀
     */
    public static final String baseBegin = "data:image/png;base64,";

    /**
     * Leaves out I, O, i, l, o, 0 and 1 so that codes avoid easily confused characters: 24
     * upper-case letters, 23 lower-case letters and 8 digits, 55 in all.
     */
    private static final String CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz23456789";

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * 生成指定长度的字母数字随机串
     */
    public static String getStringRandom(int length) {
        // A length of 0 gives an empty string. A negative length makes the StringBuilder
        // constructor throw.
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * 把验证码画成 PNG 图片，返回 base64
     */
    public static String imageToBase64(int width, int height, String code) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        // Twenty lines, each colour channel below 200, stay visible on the white background and
        // clutter the image.
        for (int i = 0; i < 20; i++) {
            g.setColor(new Color(RANDOM.nextInt(200), RANDOM.nextInt(200), RANDOM.nextInt(200)));
            g.drawLine(RANDOM.nextInt(width), RANDOM.nextInt(height), RANDOM.nextInt(width), RANDOM.nextInt(height));
        }
        // Font size is three fifths of the height, so a height of 40 gives 24.
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, height * 3 / 5));
        // Splits the width into length+1 slots and starts each character half a slot in. Width 120
        // with 4 characters gives step 24, so characters start at x = 12, 36, 60 and 84. The
        // baseline sits at three quarters of the height.
        int step = width / (code.length() + 1);
        for (int i = 0; i < code.length(); i++) {
            // Text colour channels are capped at 119, lower than the noise line cap, so the
            // characters tend to stand out.
            g.setColor(new Color(RANDOM.nextInt(120), RANDOM.nextInt(120), RANDOM.nextInt(120)));
            g.drawString(String.valueOf(code.charAt(i)), step * i + step / 2, height * 3 / 4);
        }
        // Disposing releases the graphics context before encoding. The image keeps what was drawn.
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
