/*
 * Runs a loading screen: a background, a spine animation at (640,300), a progress bar and a
 * percent counter, with the bar and counter read from GAssetsManager.getProgress every frame. The
 * spine plays loading1 once, then switches itself to a looping loading2. It stays there until
 * changeTO3 starts a single play of loading3. When loading3 completes, the subclass's toTurn is
 * called, and isTurn keeps that to one call.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.esotericsoftware.spine.AnimationState;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.assets.GAssetsManager;
import com.mivomex.gdxgame.core.assets.MyAssetsTools;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;

public abstract class LoadGroup extends GGroupEx {
    private boolean isTurn;
    private LoadSpine loadSpine;
    public boolean isChangeTO3;
    public LoadGroup(){
        init();
    }
    public void init() {
        MyImage base = new MyImage(576);
        loadSpine = new LoadSpine(42);
        loadSpine.setPosition(640,300);

        MyImage barBase = new MyImage(570, 640,646, 4);
        MyImage bar = new MyImage(571, 640,646, 4);
        // The counter overrides act, so each frame it shows the truncated progress and clips the
        // bar to progress/100 of its width; a progress of 45.7 shows "45%" and fills 45.7% of the
        // bar.
        GNumSprite num = new GNumSprite(572, "%", "%",0,4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                setNum((int)GAssetsManager.getProgress()+"%");
                bar.setClipArea(MyAssetsTools.getRegion(571).getRegionX() , MyAssetsTools.getRegion(571).getRegionY()-bar.getHeight(), GAssetsManager.getProgress()/100f*bar.getWidth(), bar.getHeight());
            }
        };
        num.setPosition(640,646);
        addActor(base);
        addActor(loadSpine);
        addActor(barBase);
        addActor(bar);
        addActor(num);
    }
    public void changeTO3(){
        // A call made while loading1 is still playing does nothing, and isChangeTO3 stays false,
        // so the caller must retry once loading2 has started.
        if (loadSpine.animationName.equals(State.loading2.toString())){
            isChangeTO3 = true;
            loadSpine.changeAnimation(State.loading3.toString(),false);
        }
    }
    public abstract void toTurn();
    class LoadSpine extends SpineActor{
        boolean isComplete;
        /**
         * act polls this flag: start clears it, and end or complete set it when the current
         * animation finishes.
         */
        AnimationState.AnimationStateAdapter animationListener = new AnimationState.AnimationStateAdapter() {
            public void start (AnimationState.TrackEntry entry) {
                isComplete = false;
            }
            public void end (AnimationState.TrackEntry entry) {
                isComplete = true;
            }
            public void complete (AnimationState.TrackEntry entry) {
                isComplete = true;
            }
        };
        private String animationName = "";
        public LoadSpine(int pak) {
            super(pak);
            addStateListener(animationListener);
            changeAnimation(State.loading1.toString(),false);
            setDefaultMix(0);
        }
        public void changeAnimation(String animationName,boolean isLoop){
            setAnimation(0, animationName, isLoop);
            this.animationName = animationName;
        }
        @Override
        public void act(float delta) {
            super.act(delta);
            // act moves from loading1 to loading2 only after loading1 reports completion, and it
            // fires toTurn at most once after loading3 completes.
            if (animationName.equals(State.loading1.toString())&&isComplete){
              changeAnimation(State.loading2.toString(),true);
            }
            if (animationName.equals(State.loading3.toString())&&isComplete&&!isTurn){
                isTurn = true;
                toTurn();
            }
        }
    }
}
