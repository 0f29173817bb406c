/*
 * Builds a modal offer for one role: a dimmed backdrop that takes touches, and a panel that scales
 * in with the role's card, a start button and a close button. Either button removes the whole
 * offer and then calls toRank, which the subclass supplies. Start first stores the role in
 * Rank.syRoleID, which Rank.init prefers over the selected role unless PlayData.isFXB is set.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.gameLogic.playScene.Rank;

/**
 * Offers a run with a role not yet bought (4 or 9). Trying it starts the run with that role
 * (Rank.syRoleID); closing the offer starts the run as it was.
 */
public abstract class ShiYongBaoJingZhag extends Group {
    /** How many runs were started since the game started; the third brings the offer. */
    public static int syTimes;

    public ShiYongBaoJingZhag(final int roleId) {
        // The backdrop is touchable so taps outside the panel land on it rather than on whatever
        // lies beneath.
        MyImage mengban = new MyImage(584);
        mengban.setTouchable(Touchable.enabled);
        mengban.addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(0.7f, 0.3f)));
        addActor(mengban);

        Group group = new Group();
        // The origin is set before the scale so the panel grows out of the point 640,360 instead
        // of its corner.
        group.setOrigin(640, 360);
        group.setScale(0);
        group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
        group.addActor(new MyImage(542, 640, 360, 4));
        // Id 9 gets its own title image; any other id gets the same other one.
        group.addActor(new MyImage(roleId == 9 ? 229 : 226, 640, 150, 4));
        // roleId indexes roleSpine_card directly, so it must be a valid index there.
        SpineActor card = new SpineActor(MyUItools.roleSpine_card[roleId]);
        card.setAnimation(0, State.tongji_breath.toString(), true);
        card.setPosition(640, 420);
        group.addActor(card);

        MyImgButton start = new MyImgButton(246, 640, 560, "start", 4);
        start.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(18);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                Rank.syRoleID = roleId;
                remove();
                toRank();
            }
        });
        MyImgButton cancel = new MyImgButton(538, 864, 198, "x", 4);
        cancel.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(62);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Closing leaves Rank.syRoleID untouched, so the run uses whatever value it
                // already holds.
                remove();
                toRank();
            }
        });
        group.addActor(start);
        group.addActor(cancel);
        addActor(group);
    }

    public abstract void toRank();
}
