/*
 * Plays an opponent-search popup. The player's head sits in slot 0, and over nine timed rounds
 * random heads fill slots 1 to 9 while their image indexes are appended to the static headId list.
 * When the rounds end, the cancel button fades, and one second later refresh() lets the subclass
 * act on the filled list before close() animates the popup away. Cancel also leads into close
 * while the rounds are still running.
 */
package com.mivomex.gdxgame.gameLogic.hdms;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction;
import com.mivomex.gdxgame.core.action.exAction.MyDelayAction;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.tools.GTools;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;

import java.util.ArrayList;

public abstract class FxbSearch extends Group {


    /**
     * Next slot to fill. It starts at 1 because slot 0 is the player, and it reaches 10 after the
     * nine rounds.
     */
    public int num = 1;

    /**
     * This list is static so FxbRankingEx can read it by index 0..9. Each new FxbSearch clears it.
     */
    public static ArrayList<Integer> headId = new ArrayList<>();

    public FxbSearch() {
        init();
    }

    public void init() {
        // Clearing, then adding the player's role first, keeps index 0 as the player and makes
        // each later index equal its slot number.
        headId.clear();
        headId.add(MyData.gameData.getRoleSelectId());
        MyImage mengban = new MyImage(584);
        mengban.setTouchable(Touchable.enabled);
        mengban.addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(0.7f, 0.3f)));

        Group group = new Group();
        group.setOrigin(640, 360);
        // The popup starts at scale 0 and swings out to full size around (640, 360) over 0.3 s.
        group.setScale(0);
        group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));

        MyImage base = new MyImage(161, 640, 326, 4);
        MyImage me = new MyImage(MyUItools.headPAK[MyData.gameData.getRoleSelectId()], 423, 368, 4);
        MyImage meT = new MyImage(157, 423, 360, 4);
        MyImage serch = new MyImage(159, 660, 545, 4);
        MyImage serch1 = new MyImage(160, 540, 545, 4);
        serch1.setOrigin(serch1.getWidth() / 2, serch1.getHeight() / 2);
        // Spins the search icon one full turn every 5 s, forever.
        serch1.addAction(Actions.repeat(-1, Actions.rotateBy(-360, 5)));
        MyImgButton cancel = new MyImgButton(158, 640, 650, "x", 4);

        cancel.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                close(mengban, group);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(62);
                return true;
            }
        });
        group.addActor(base);
        group.addActor(me);
        group.addActor(meT);
        group.addActor(cancel);
        group.addActor(serch);
        group.addActor(serch1);

        // Empty slots for the other nine players, five per row
        for (int i = 1; i < 10; i++) {
            // Slot i sits in column i % 5 and row i / 5, spaced 109 px and 100 px apart, so slot 7
            // lands at (641, 468).
            MyImage headBase = new MyImage(156, (i % 5) * 109 + 423, (i / 5) * 100 + 368, 4);
            group.addActor(headBase);
        }

        addActor(mengban);
        addActor(group);
        addPeoPle(mengban, group, cancel);
    }

    public void close(MyImage mengban, Group group) {
        mengban.addAction(Actions.alpha(0, 0.3f));
        Action s = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                group.setVisible(false);
                remove();
                clear();
                return true;
            }
        });
        Action action = Actions.scaleTo(0.1f, 0.1f, 0.3f, Interpolation.swingOut);
        Action action2 = Actions.alpha(0, 0.3f);

        // The fade and the shrink to 0.1 run in parallel. Only after the shrink finishes does s
        // hide the group and call remove() and clear().
        group.addAction(Actions.parallel(action2, Actions.sequence(action, s)));
    }

    public void addPeoPle(MyImage mengban, Group group, MyImgButton cancel) {
        Action delay = MyDelayAction.delay(2, 0.1f, 0.9f);
        Action action3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                cancel.addAction(Actions.alpha(0, 0.3f));
                return true;
            }
        });
        // One-second pause between the cancel button fading and the result.
        Action delay1 = Actions.delay(1);
        Action action4 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                // refresh runs before close, while headId holds ten entries (the player plus nine
                // rounds), which FxbRankingEx reads by index 0 to 9.
                refresh();
                close(mengban, group);
                return true;
            }
        });

        // Adds one random opponent; sometimes replaces the previous one as well
        Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                // Draws any index into MyUItools.headPAK.
                int pakId = GTools.getRandom(0, MyUItools.headPAK.length - 1);
                MyImage head = new MyImage(MyUItools.headPAK[pakId], (num % 5) * 109 + 423, (num / 5) * 100 + 368, 4);
                group.addActor(head);
                headId.add(pakId);
                // About 30% of rounds also redraw slot num - 1 or num. Math.max(1, ...) keeps slot
                // 0, the player, from being replaced, and since the add above already created
                // index num, set stays in range. When num is 1, a draw of 0 or 1 both become 1.
                if (Math.random() > 0.7f) {
                    int id = Math.max(1, GTools.getRandom(num - 1, num));
                    int pakId2 = GTools.getRandom(0, MyUItools.headPAK.length - 1);
                    MyImage head2 = new MyImage(MyUItools.headPAK[pakId2], (id % 5) * 109 + 423, (id / 5) * 100 + 368, 4);
                    group.addActor(head2);
                    // The new image is stacked over the old head; only the list entry is
                    // overwritten.
                    headId.set(id, pakId2);
                }

                num++;
                return true;
            }
        });
        // Nine rounds fill slots 1 to 9, each waiting for the delay action before it adds a head.
        Action action2 = Actions.repeat(9, Actions.sequence(delay, action));
        group.addAction(Actions.sequence(action2, action3, delay1, action4));

    }

    /**
     * Subclass hook, run once the search animation finishes and before the popup closes.
     */
    public abstract void refresh();
}
