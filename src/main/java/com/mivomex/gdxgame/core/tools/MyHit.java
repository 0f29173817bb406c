/*
 * Shows a short text hint on a background panel, centred at x = 640 and the given y, with a
 * particle effect on the top UI layer. It stays fully visible for 3 seconds, fades out in eleven
 * steps, then removes the text and frees the effect group.
 */
package com.mivomex.gdxgame.core.tools;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction;
import com.mivomex.gdxgame.core.actor.GEffectGroup;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.assets.GAssetsManager;
import com.mivomex.gdxgame.core.assets.MyAssets;
import com.mivomex.gdxgame.core.assets.MyParticleTools;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;

public class MyHit {
    public static void hint(final String hintContent, Color color, float y) {
        // When the font is not yet reported as loaded, MyAssets.font is fetched here before the
        // label style uses it.
        if(GAssetsManager.isLoaded("font.fnt")==false)
            MyAssets.font  = GAssetsManager.getBitmapFont("font.fnt");
        // An empty string shows nothing; a null string throws here.
        if (!hintContent.equals("")) {
            final GGroupEx hintGroup = new GGroupEx();
            Label.LabelStyle labelStyle = new Label.LabelStyle(MyAssets.font,color);
            Label hintString = new Label(hintContent,labelStyle);
            MyImage base = new MyImage(268, 640f,y, 4);
            // Centres the label on (640, y), the same point as the panel and the particle.
            hintString.setPosition(640f - hintString.getWidth() / 2, y - hintString.getHeight() / 2);
            hintGroup.addActor(base);
            hintGroup.addActor(hintString);


            final GEffectGroup gEffectGroup = new GEffectGroup();
            MyParticleTools.getUIp(16).create(640f,y,gEffectGroup);
            GStage.addToUILayer(GUILayer.most, hintGroup);
            GStage.addToUILayer(GUILayer.most,gEffectGroup);
            Action dAction = Actions.delay(3f);
            Action cAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                // Each hint fades with its own alpha, so hints shown together keep their own pace.
                float alpha = 1;

                @Override
                public boolean run(float delta, Actor actor) {
                    // Clamps the fade's starting alpha to 1.
                    if(alpha>=1)
                        alpha = 1;
                    hintGroup.setColor(1,1,1,alpha);
                    alpha = (float) (alpha-0.1);
                    return true;
                }
            });
            Action dAct = Actions.delay(0.04f);
            // Eleven steps 0.04 s apart set alpha to 1.0, 0.9, down to about 0.0, so the fade
            // lasts roughly 0.44 s.
            Action cAction2 = Actions.repeat(11,Actions.sequence(cAction,dAct));
            Action remove =  GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                @Override
                public boolean run(float delta, Actor actor) {
                    // Runs after the fade and takes the group off the stage and frees the particle
                    // group, so no hint is left behind.
                    hintGroup.remove();
                    gEffectGroup.free();
                    hintGroup.clear();
                    return true;
                }
            });
           hintGroup.addAction(Actions.sequence(dAction,cAction2,remove));
        }
    }
}
