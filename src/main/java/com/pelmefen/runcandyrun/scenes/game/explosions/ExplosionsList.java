/*
 * A fixed pool of up to ten explosions. add creates a BaseExplosion in the first free slot. update
 * advances live entries and frees finished ones, and redraw draws whatever still occupies a slot.
 */
package com.pelmefen.runcandyrun.scenes.game.explosions;

import android.graphics.Canvas;

import com.pelmefen.runcandyrun.scenes.game.Game;

public class ExplosionsList
{
    private Game game;
    private IExplosion[] explosionsList;
    /**
     * The pool capacity. Once all ten slots are taken, add discards the new explosion.
     */
    private final int MAX_EXPLOSIONS_COUNT = 10;

    public ExplosionsList(Game gGame)
    {
        game = gGame;
        // The constructor calls clear to allocate the array, so the other methods can index into
        // it from the start.
        clear();
    }

    public void clear()
    {
        // Replacing the array drops every current explosion at once.
        explosionsList = new IExplosion[MAX_EXPLOSIONS_COUNT];
    }

    public void add(int sourceId, double x, double y, float scale)
    {
        IExplosion item = new BaseExplosion(game, sourceId, x, y, scale);

        for (int i = 0; i < explosionsList.length; i++)
        {
            if (explosionsList[i] == null)
            {
                explosionsList[i] = item;
                break;
            }
        }
    }

    /**
     * An explosion that reports allowRemove is nulled instead of updated, so its slot becomes free
     * for the next add.
     */
    public void update()
    {
        for (int i = 0; i < explosionsList.length; i++)
        {
            if (explosionsList[i] != null)
            {
                if (!explosionsList[i].allowRemove())
                {
                    explosionsList[i].update();
                }
                else
                {
                    explosionsList[i] = null;
                }
            }
        }
    }

    public void redraw(Canvas canvas)
    {
        for (int i = 0; i < explosionsList.length; i++)
        {
            if (explosionsList[i] != null)
            {
                explosionsList[i].redraw(canvas);
            }
        }
    }
}
