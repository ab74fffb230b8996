package com.pelmefen.runcandyrun.misc;

import android.graphics.Canvas;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * A bitmap font: glyph i of chars is sprite frame i and advances by charWidths[i] plus
 * letterSpacing. Text is run through the replaceFrom/replaceTo substitution before look-up, so
 * look-alike letters share glyphs. A character the font lacks advances like a space and draws
 * nothing.
 */
public class DrawFont
{
    private Sprite sprite;
    private String chars;
    private int spaceWidth;
    private int[] charWidths;
    private int letterSpacing;
    private String replaceFrom;
    private String replaceTo;

    public DrawFont(Sprite sprite, String chars, int spaceWidth, int[] charWidths,
                    int letterSpacing, String replaceFrom, String replaceTo)
    {
        this.sprite = sprite;
        this.chars = chars;
        this.spaceWidth = spaceWidth;
        this.charWidths = charWidths;
        this.letterSpacing = letterSpacing;
        this.replaceFrom = replaceFrom;
        this.replaceTo = replaceTo;
    }

    private String replaceChars(String text)
    {
        for (int i=0;i<replaceFrom.length();i++)
            text = text.replace(replaceFrom.charAt(i), replaceTo.charAt(i));
        return text;
    }

    private int getCharWidth(char c)
    {
        int index = chars.indexOf(c);
        return ((index<0)?spaceWidth:charWidths[index])+letterSpacing;
    }

    /**
     * The width at scale 1, the sum of the advances that singleLineOut makes.
     */
    public int getTextWidth(String text)
    {
        text = replaceChars(text);
        int width = 0;
        for (int i=0;i<text.length();i++)
            width += getCharWidth(text.charAt(i));
        return width;
    }

    /**
     * One line whose top is y. align 0 puts its left edge at x, 1 centres it on x and 2 puts
     * its right edge at x.
     */
    public void singleLineOut(Canvas canvas, int x, int y, String text, int align, float scale)
    {
        text = replaceChars(text);
        float penX = x;
        if (align==1)
            penX -= getTextWidth(text)*scale/2;
        else if (align==2)
            penX -= getTextWidth(text)*scale;

        PointF glyphScale = new PointF(scale, scale);
        PointF pivot = new PointF(0, 0);
        for (int i=0;i<text.length();i++)
        {
            int index = chars.indexOf(text.charAt(i));
            if (index>=0)
                sprite.draw(canvas, (int)penX, y, index, glyphScale, 0, null, pivot, 0);
            penX += getCharWidth(text.charAt(i))*scale;
        }
    }

    /**
     * Several lines from y down, split at "\n" and, when maxWidth is above 0, wrapped at word
     * ends so that no line is wider than maxWidth. lineSpacing is added to each line's height
     * in font units.
     */
    public void textOut(Canvas canvas, int x, int y, String text, int lineSpacing, int maxWidth,
                        int align, float scale)
    {
        float lineY = y;
        for (String line : splitLines(text, maxWidth, scale))
        {
            singleLineOut(canvas, x, (int)lineY, line, align, scale);
            lineY += (sprite.height+lineSpacing)*scale;
        }
    }

    private List<String> splitLines(String text, int maxWidth, float scale)
    {
        List<String> lines = new ArrayList<String>();
        for (String paragraph : text.split("\n", -1))
        {
            if (maxWidth<=0)
            {
                lines.add(paragraph);
                continue;
            }
            String line = "";
            for (String word : paragraph.split(" "))
            {
                String candidate = line.isEmpty()?word:line+" "+word;
                if (!line.isEmpty()&&getTextWidth(candidate)*scale>maxWidth)
                {
                    lines.add(line);
                    candidate = word;
                }
                line = candidate;
            }
            lines.add(line);
        }
        return lines;
    }
}
