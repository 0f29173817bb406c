/*
 * Shows a modal panel for one role id: a dimming overlay, a particle-and-side-image top
 * background, an animated role card, and a buy button with a delayed cancel button. The inner card
 * shows either an offer view (ids 4 or 9 while MyData reports them not purchased) or the role's
 * stats view. The offer view's turn button animates the offer away and builds the stats view in
 * its place. Buy and cancel both end in free, which detaches and empties the panel; for ids 9 and
 * 4, buy first sends a GMessage code, possibly behind a confirmation dialog.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction;
import com.mivomex.gdxgame.core.actor.GClipGroup;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.assets.MyAssetsTools;
import com.mivomex.gdxgame.core.assets.MyParticleTools;
import com.mivomex.gdxgame.core.charging.GMessage;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;

public class JieSuanLB extends Group{

    public JieSuanLB(int id){
        init(id);
    }

    public void init(final int id){
        // The overlay is touchable so it absorbs touches aimed at the UI beneath, and it fades
        // from alpha 0 to 0.7 over 0.3 seconds.
        MyImage mengban = new MyImage(584);
        mengban.setTouchable(Touchable.enabled);
        mengban.addAction(Actions.sequence(Actions.alpha(0),Actions.alpha(0.7f,0.3f)));
        addActor(mengban);
        // In the offer case, the card's constructor calls addJFTopbg again before jS is added
        // below, so the replacement still sits under the card.
        addJFTopbg();
        JueSeExample jS = new JueSeExample(id,0);
        // The card scales from 0 to 1 about the screen centre (640,360) over 0.3 seconds; swingOut
        // makes it overshoot before settling.
        jS.setOrigin(640,360);
        jS.setScale(0);
        jS.addAction(Actions.scaleTo(1f,1f,0.3f, Interpolation.swingOut));
        addActor(jS);
        // The buttons are added last so they draw above the card.
        refreshMessButton(id);
        MyUItools.playRoleSound(id);
    }
    private Group jfJueSeTop;

    public void addJFTopbg(){
        // A later call replaces the earlier top background.
        if (jfJueSeTop != null) jfJueSeTop.remove();
        // The particle effect is created at the centre inside its own group, image 586 sits at x
        // 0, and a horizontally flipped copy sits at x 1280 to mirror it.
        jfJueSeTop = new Group();
        GGroupEx ex = new GGroupEx();
        MyParticleTools.getUIp(3).create( 640,360,ex);
        MyImage left = new MyImage(586,0,0, 0);
        MyImage right = new MyImage(586,1280,0,2);
        right.setFlipX(true);
        jfJueSeTop.addActor(ex);
        jfJueSeTop.addActor(left);
        jfJueSeTop.addActor(right);
        addActor(jfJueSeTop);
    }
    public void refreshMessButton(final int id) {
        MyImgButton buy;
        // Only the buy button's image differs by id: 217 for id 9, 230 for the rest, both centred
        // at (640,600).
        if (id==9){
            buy = new MyImgButton(217,640,600,"buy",4);
        }else {
            buy = new MyImgButton(230,640,600,"buy",4);
        }
        buy.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Ids 9 and 4 send message codes 4 and 10. When payInter.getAB() returns 0, the
                // send waits for yes() on a secondConfig dialog placed on the top UI layer;
                // otherwise it is sent at once. Other ids send nothing.
                if (id==9){
                    if (GMain.payInter.getAB()==0){
                        GStage.addToUILayer(GUILayer.top,new secondConfig("是否花费15元购买机甲乐迪？") {
                            @Override
                            public void yes() {
                                GMessage.send(4);
                            }
                        });
                    }else {
                        GMessage.send(4);
                    }

                }
                if (id==4){
                    if (GMain.payInter.getAB()==0){
                        GStage.addToUILayer(GUILayer.top,new secondConfig("是否花费6元购买特惠礼包？") {
                            @Override
                            public void yes() {
                                GMessage.send(10);
                            }
                        });
                    }else {
                        GMessage.send(10);
                    }
                }
                // free runs on every touch-up, so the panel goes away even while the confirmation
                // dialog is open; the dialog is on a separate UI layer and stays.
                free();
            }
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true claims the touch, which scene2d requires before it delivers the
                // matching touchUp.
                GSound.playSound(61);
                return true;
            }
        });

        GGroupEx buttonEx = new GGroupEx();
        MyImgButton cancel = new MyImgButton(544,1100,125,"cancle",4);
        cancel.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                free();
            }
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(62);
                return true;
            }
        });
        // The cancel button stays at alpha 0 for one second, then fades in over 0.3 seconds.
        cancel.addAction(Actions.sequence(Actions.alpha(0),Actions.delay(1),Actions.alpha(1,0.3f)));
        buttonEx.addActor(buy);
        buttonEx.addActor(cancel);
        addActor(buttonEx);
    }
    /**
     * remove detaches the panel from its parent, and Group.clear then drops its children, actions
     * and listeners.
     */
    public void  free(){
        remove();
        clear();
    }
    /**
     * Holds two overlapping layers with the same x and origin: jFJueSeGroup carries the offer view
     * and jueExampleEx the stats view. isAction tells the next stats build to play the flip-in
     * animation.
     */
    class JueSeExample extends Group {
        private Group jFJueSeGroup;
        private Group jueExampleEx;
        /**
         * These parallel arrays are indexed by role id and have 10 entries, so ids 0 to 9 are
         * valid; larger ids throw ArrayIndexOutOfBoundsException when a view is built.
         */
        private int[] roleBase = {79, 79, 79, 80, 80, 80, 80, 81, 81, 81};
        private int[] roleName = {56, 57, 58, 59, 60, 92, 93, 94, 95, 96};
        private int[] roleSkill = {61, 62, 63, 64, 65, 97, 98, 99, 100, 101};
        /**
         * The turn button sets this flag, and the last action of the flip-in sequence clears it.
         */
        private boolean isAction;
        public JueSeExample(int id,float x){
            init(id,x);
        }
        private void init(int id,float x) {
            // The stats layer is added first, so the offer layer draws above it.
            jueExampleEx = new Group();
            addActor(jueExampleEx);
            jFJueSeGroup = new Group();
            addActor(jFJueSeGroup);
            jueExampleEx.setX(x);
            jueExampleEx.setOrigin(640, 360);
            jFJueSeGroup.setX(x);
            jFJueSeGroup.setOrigin(640, 360);
            refresh(id);
        }
        public void refresh(final int id) {
            if (jFJueSeGroup != null) {
                jFJueSeGroup.clearChildren();
            }
            if (jueExampleEx != null) {
                jueExampleEx.clearChildren();
            }
            // Only ids 4 and 9 can show the offer view, and only while getRolePurchased()[id] is
            // false; every other case builds the stats view.
            if ((id == 4||id==9) && !MyData.gameData.getRolePurchased()[id]) {
                addJfGroup(id);
            } else {
                refreshJueSeGroup(id);
            }
        }
        private void refreshJueSeGroup(final int id) {
            if (jueExampleEx != null) {
                jueExampleEx.clearChildren();
            }
            MyImage base = new MyImage(roleBase[id],640,296,4);
            base.setName("ex"+id);
            base.setTouchable(Touchable.enabled);
            MyImage levNumBase = new MyImage(50,562,107,4);
            MyImage roleNameimg = new MyImage(roleName[id],840,75,4);
            // The level text is the stored level plus one, so a stored 0 shows as 1.
            GNumSprite levNum = new GNumSprite(48, MyData.gameData.getRoleLev()[id]+1, -3, (byte) 4);
            levNum.setPosition(561, 106);
            MyImage head = new MyImage(MyUItools.roleHead[id],662,230,4);
            MyImage skill = new MyImage(roleSkill[id],627,268,0);

            MyImage levBase = new MyImage(51,700,220,0);
            // Both level bars are clipped by width on a 15-step scale. The backing bar reaches
            // roleLevMax[id]/15 of its width, and the filled bar reaches (roleLevBase[id] + stored
            // level)/15; for example, base 3 and level 2 fill 5/15, one third. The clip y is the
            // region y minus the image height, the same as every clip here.
            levBase.setClipArea(MyAssetsTools.getRegion(51).getRegionX(), MyAssetsTools.getRegion(51).getRegionY() - levBase.getHeight(),MyUItools.roleLevMax[id] / 15.0f * levBase.getWidth(), levBase.getHeight());
            MyImage lev = new MyImage(52,700,220,0);
            lev.setClipArea(MyAssetsTools.getRegion(52).getRegionX(), MyAssetsTools.getRegion(52).getRegionY() - lev.getHeight(),(MyUItools.roleLevBase[id]+ MyData.gameData.getRoleLev()[id]) / 15.0f * lev.getWidth(), lev.getHeight());

            MyImage fragBase = new MyImage(55,770,350,4);
            // The counter text is "fragments/cost", where cost is roleLevUpFragCost at the current
            // stored level; "/" is passed as an extra glyph the sprite can draw.
            GNumSprite fragNum = new GNumSprite(485,MyData.gameData.getRoleFrag()[id]+"/"+ MyUItools.roleLevUpFragCost[MyData.gameData.getRoleLev()[id]],"/",-2,4);
            fragNum.setPosition(790, 350);
            MyImage frag = new MyImage(54,791,351,4);
            frag.setCanDrawOutside(true);
            // The fill ratio is capped at 1: 10 fragments against a cost of 20 fill half the bar,
            // and 30 against 20 give min(1, 1.5), a full bar.
            frag.setClipArea(MyAssetsTools.getRegion(54).getRegionX(), MyAssetsTools.getRegion(54).getRegionY() - frag.getHeight(),Math.min(1,MyData.gameData.getRoleFrag()[id] /(float)MyUItools.roleLevUpFragCost[MyData.gameData.getRoleLev()[id]])* frag.getWidth(), frag.getHeight());

            SpineActor role = new SpineActor(MyUItools.roleSpine_card[id]);
            role.setPosition(460, 410);
            role.setAnimation(0, State.breath.toString(),true);
            // A default mix of 0 makes animation switches immediate, with no blending.
            role.setDefaultMix(0);

            jueExampleEx.addActor(base);
            jueExampleEx.addActor(levNumBase);
            jueExampleEx.addActor(roleNameimg);
            jueExampleEx.addActor(levNum);
            jueExampleEx.addActor(head);
            jueExampleEx.addActor(skill);
            jueExampleEx.addActor(levBase);
            jueExampleEx.addActor(lev);
            jueExampleEx.addActor(fragBase);
            jueExampleEx.addActor(frag);
            jueExampleEx.addActor(fragNum);
            jueExampleEx.addActor(role);
            MyImage lock = new MyImage(108,465,303,4);
            jueExampleEx.addActor(lock);

            // The flip-in only plays when the stats view comes from the turn button; the first
            // build from the constructor appears without it.
            if (isAction){
                Action cud = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        isAction = false;
                        return true;
                    }
                });
                // The final scale shrinks with the layer's distance from x 0, capped at 640: s = 1
                // - 0.00035·|x|. The card is built at x 0, so s is 1; at x 640, s would be 0.776.
                float scale  = Math.min(Math.abs(jueExampleEx.getX()), 640);
                float s = -0.00035f * scale+1;
                // The view starts with zero width and y scale 1.2, grows to 1.22 over 0.18 s, and
                // settles to s with swingOut. It then bumps to s + 0.2 and back over 0.05 s each,
                // and cud finally clears isAction.
                jueExampleEx.setScale(0,1.2f);
                Action scale1 = Actions.scaleTo(1.22f,1.22f,0.18f);
                Action scale2 = Actions.scaleTo(s,s,0.18f, Interpolation.swingOut);
                Action scale3 = Actions.scaleTo(0.2f+s,0.2f+s,0.05f, Interpolation.sineIn);
                Action scale4 = Actions.scaleTo(s,s,0.05f, Interpolation.sineOut);
                jueExampleEx.addAction(Actions.sequence(scale1,scale2,scale3,scale4,cud));
            }
        }
        public void addJfGroup(final int id) {
            if (jFJueSeGroup != null) {
                jFJueSeGroup.clearChildren();
            }
            int bgIndex;
            int roleSpineIndex;
            float scale = 1;
            float x = 0;
            float y = 0;
            // The default branch keeps scale 1 and position (0,0); refresh only calls this method
            // for ids 4 and 9.
            switch (id) {
                case 4:
                    bgIndex = 609;
                    roleSpineIndex = 0;
                    scale = 1.0f;
                    x = 704;
                    y = 414;
                    break;
                case 9:
                    bgIndex = 610;
                    roleSpineIndex = 41;
                    scale = 0.4f;
                    x = 640;
                    y = 410;
                    break;
                default:
                    bgIndex = 609;
                    roleSpineIndex = 41;
                    break;
            }
            MyImage base = new MyImage(608, 640, 316, 4);
            base.setTouchable(Touchable.enabled);
            GClipGroup gClipGroup = new GClipGroup();
            // The clip rectangle limits the scrolling background to a 588×330 window at (348,110).
            gClipGroup.setClip(348,110, 588, 330);
            // The second copy is offset by the texture region's width. Each copy repeats a move
            // left by its own width over 1.2 s, then snaps back, so together they form a
            // continuous scrolling strip.
            for (int i = 0; i < 2; i++) {
                MyImage bg = new MyImage(bgIndex, 640, 302, 4);
                bg.setX(bg.getX() + bg.getTextureRegion().getRegionWidth() * i);
                bg.addAction(getLoopAction(-bg.getWidth(),1.2f));
                gClipGroup.addActor(bg);
            }
            SpineActor role = new SpineActor(roleSpineIndex);
            role.setPosition(x, y);
            role.setAnimation(0, "super_move", true);
            role.setScale(scale);
            MyImage roleNameimg = new MyImage(roleName[id], 840, 70, 4);
            MyImgButton turn = new MyImgButton(107, 887, 215,"turn",4);
            turn.addListener(new MyInputListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // isAction is set before the swap so refreshJueSeGroup plays its flip-in. The
                    // offer layer grows to 1.22, then collapses to zero width over 0.18 s each
                    // before change runs. change calls refreshJueSeGroup directly, so the purchase
                    // check in refresh is skipped.
                    isAction = true;
                    Action scale1 = Actions.scaleTo(1.22f,1.22f,0.18f);
                    Action scale3 = Actions.scaleTo(0,1.2f,0.18f);
                    Action change = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            refreshJueSeGroup(id);
                            if (jFJueSeGroup != null) {
                                jFJueSeGroup.clearChildren();
                            }
                            return true;
                        }
                    });
                    jFJueSeGroup.addAction(Actions.sequence(scale1,scale3,change));
                }
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return true;
                }
            });
            // Add order sets draw order: the scrolling strip and role go under frame image 608,
            // and the name and turn button go on top.
            jFJueSeGroup.addActor(gClipGroup);
            jFJueSeGroup.addActor(role);
            jFJueSeGroup.addActor(base);
            jFJueSeGroup.addActor(roleNameimg);
            jFJueSeGroup.addActor(turn);
            if (id==4){
                MyImage oth = new MyImage(235,378,260,4);
                jFJueSeGroup.addActor(oth);
            }
            // This resolves to the enclosing JieSuanLB method, so it replaces the outer group's top
            // background, not this card's.
            addJFTopbg();
        }
        /**
         * A repeat count of -1 makes the move-then-reset sequence loop forever.
         */
        private Action getLoopAction(float offx, float time) {
            Action move = Actions.moveBy(offx, 0, time);
            Action reset = Actions.moveBy(-offx, 0, 0);
            return Actions.repeat(-1, Actions.sequence(move, reset));
        }
    }
}
