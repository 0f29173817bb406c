/*
 * A Spine-animated pet that follows Rank.role and uses one of four skills on a fixed cycle. The
 * constructor picks a skeleton from PAK and a skill type from skillId. It then starts a
 * forever-repeating action that waits 17 seconds, switches to the skill clip and sets skillTimeNow
 * to SKILLTIME. Each frame, act scales the pet to the role, places it, runs the active skill while
 * skillTimeNow is above zero, and returns to MOVE when the skill clip ends. The pet reads and
 * writes static game state in GameItem and PlayData: super time, magnet time, the shield flag and
 * the free-rebirth flag.
 */
package com.mivomex.gdxgame.core.spineActor;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;
import com.esotericsoftware.spine.AnimationState;
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction;
import com.mivomex.gdxgame.core.actor.GEffectGroup;
import com.mivomex.gdxgame.core.actor.MyPoolImage;
import com.mivomex.gdxgame.core.assets.MyAssetsTools;
import com.mivomex.gdxgame.core.assets.MyParticleTools;
import com.mivomex.gdxgame.core.exSprite.particle.GParticleSystem;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.tools.GTools;
import com.mivomex.gdxgame.core.util.GGameLayer;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.map.MyMap;
import com.mivomex.gdxgame.gameLogic.map.MyRankMap;
import com.mivomex.gdxgame.gameLogic.playScene.GameItem;
import com.mivomex.gdxgame.gameLogic.playScene.Rank;

public  class SpinePet extends SpineActor {
    public static final String MOVE = "move";
    public static final String SKILL = "skill";
    public static final String SKILL2 = "skill2";
    /**
     * Indexed by skillId in the constructor, so skillId must be 0 to 3; any other value throws at
     * the super call before anything else runs.
     */
    private  static int[] PAK = {44,46, 45 ,47};

    private String animationName;
     /**
      * Seconds left in the active skill; above zero means a skill is running. It is set to
      * SKILLTIME when a skill starts and is counted down by runSkill.
      */
     private float skillTimeNow;
     private skill skillType;
     /**
      * Written only by animationListener: false when a track entry starts, true when it ends or
      * completes.
      */
     private boolean animationComplete;
     private final float SKILLTIME = 4;  //技能时长
     /**
      * Evaluates to 13, so one skill cycle in addSkillAction lasts 13 + 4 = 17 seconds.
      */
     private final float SKILLTIMEOFF = 17-SKILLTIME;
    /**
     * Its act override copies the pet's position every frame, so effects added to it move with the
     * pet.
     */
    public GEffectGroup gEffectGroup;
    AnimationState.AnimationStateAdapter animationListener = new AnimationState.AnimationStateAdapter() {
        @Override
        public void start(AnimationState.TrackEntry entry) {
            setAnimationComplete(false);
        }

        @Override
        public void end(AnimationState.TrackEntry entry) {
            setAnimationComplete(true);
        }
        @Override
        public void complete(AnimationState.TrackEntry entry) {
            setAnimationComplete(true);
        }
    };

    public GEffectGroup getgEffectGroup() {
        return gEffectGroup;
    }

    private enum skill{
        RANDOMITEM,
        CLEAR,
        SHILED,
        REBIRTH
    }


    public void setAnimationComplete(boolean isCom){
        this.animationComplete = isCom;
    }

    public boolean getAnimationComplete(){
        return animationComplete;
    }

    public String getAnimationName(){
        return animationName;
    }

    public void setAnimationName(String name){
        this.animationName = name;
    }

    /**
     * Keeps animationName in step with track 0, because the skill logic compares this name rather
     * than querying the skeleton.
     */
    public  void changeAnimation(String name,boolean loop){
        setAnimation(0,name,loop);
        setAnimationName(name);
    }

    public  void addSkillAction(){
        // one full cycle: cooldown plus skill duration
        Action delayAc = Actions.delay(SKILLTIMEOFF + SKILLTIME);
        Action startSkill = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                // During super time a shield skill still restarts its timer but keeps the current
                // clip; runSkill then holds MOVE until super time ends.
                if(GameItem.itemTime_super>0&&skillType==skill.SHILED){
                    skillTimeNow = SKILLTIME;
                }else{
                    if(PlayData.playingRoleID==9 && skillType==skill.SHILED)
                        changeAnimation(SKILL2,false);
                    else
                        changeAnimation(SKILL,false);

                    skillTimeNow = SKILLTIME;
                }
                return  true;
            }
        });
        // A repeat count of -1 means forever. The delay comes first, so the first skill fires 17
        // seconds after the pet is created.
        addAction(Actions.repeat(-1,Actions.sequence(delayAc,startSkill)));
    }


    /**
     * Leaves a skill clip (SKILL, or role 9's SKILL2) when the clip completed or the skill time is
     * used up.
     */
    private void autoChangeAnimation(){
        // back to moving once the skill animation has finished or the skill time is over
        if((getAnimationName().equals(SKILL) || getAnimationName().equals(SKILL2)) && (getAnimationComplete() || skillTimeNow<=0))
            changeAnimation(MOVE,true);
    }

    @Override
    public void act(float delta) {
        // The order matters: actions run first and may start a skill, positioning then reads the
        // new timer, and autoChangeAnimation runs last so it sees the value runSkill has just
        // counted down.
        super.act(delta);
        setScale(Rank.role.getScaleY());
        runPosition();
        runSkill(delta);
        autoChangeAnimation();
    }

    public void addMoveAction(float x,float y){
        // The one standing action is the endless skill loop. A new 0.4 s move is therefore added
        // only when no earlier move is still running, so a move is not stacked on every frame.
        if(getActions().size==1){
            addAction(Actions.moveTo(x,y,0.4f, Interpolation.sineOut));
        }
    }

    public SpinePet(int skillId){

        super(PAK[skillId]);

        // A mix time of zero makes switching between MOVE and the skill clips instant.
        setDefaultMix(0f);
        changeAnimation(MOVE,true);
        initSkill(skillId);
        addSkillAction();
        addStateListener(animationListener);

        gEffectGroup = new GEffectGroup(){
            @Override
            public void act(float delta) {
                super.act(delta);
                setPosition(SpinePet.this.getX(),SpinePet.this.getY());
            }
        };

        GStage.addToGameLayer(GGameLayer.ui,this);
        GStage.addToGameLayer(GGameLayer.ui,gEffectGroup);
    }

    public void initSkill(int skillId){
        // Case 0 plays sound 24 as soon as the pet is made, and case 2 sets GameItem.itemFreeBirth
        // to 1 here. runSkill has no REBIRTH case, so for that type the timer only affects clip
        // changes and placement.
        switch (skillId){
            case 0:
                skillType = skill.RANDOMITEM;
                GSound.playSound(24);
                break;
            case 1:
                skillType = skill.CLEAR;
                break;
            case 2:
                skillType = skill.REBIRTH;
                GameItem.itemFreeBirth = 1;
                break;
            case 3:
                skillType = skill.SHILED;
                break;
        }
    }
    public void runPosition(){

        // && binds tighter than ||, so the pet moves ahead of the role, at (+180, -170), when the
        // magnet is active or a CLEAR skill is running. Otherwise it trails at (-120, -190).
        boolean isMovePosition = GameItem.itemTime_magnet>0 || skillType==skill.CLEAR && skillTimeNow>0;
        float x,y;
        if(isMovePosition){
            x= Rank.role.getX()+180;
            y= Rank.role.getY()-170;
        }
        else{
            x= Rank.role.getX()-120;
            y= Rank.role.getY()-190;
        }

        switch (skillType){
            case RANDOMITEM:
            case CLEAR:
            case REBIRTH:
                addMoveAction(x,y);
                break;
            case SHILED:
                // While a shield clip plays, the pet snaps onto the role, with the vertical offset
                // scaled by the role (scale 1 gives -190). It also raises GameItem.isShiled. At
                // all other times the flag is cleared, once per frame.
                if(getAnimationName().equals(SKILL) || getAnimationName().equals(SKILL2)){
                    this.setPosition(Rank.role.getX(), Rank.role.getY()- Rank.role.getScaleY()*190);
                    GameItem.isShiled = true;
                }else{
                    addMoveAction(x,y);
                    GameItem.isShiled = false;
                }
                break;
        }

    }

    private void runSkill(float delta){
        if (skillTimeNow<=0) return;


        switch (skillType){
            case RANDOMITEM:
                // RANDOMITEM spawns one item and zeroes the timer in the same frame, so it fires
                // once per cycle.
                skillTimeNow = Math.max(0,skillTimeNow-delta);
                randomItem();
                GSound.playSound(25);
                skillTimeNow = 0;
                break;
            case CLEAR:
                // CLEAR sweeps the hit area every frame for up to 4 seconds.
                skillTimeNow = Math.max(0,skillTimeNow-delta);
                clearItem();
                break;
            case SHILED:
                if(GameItem.itemTime_super>0){
                    if(!getAnimationName().equals(MOVE))
                        changeAnimation(MOVE,true);
                }else{
                    // The timer only runs while there is no super time. The skill clip is
                    // restarted if something switched it away, for example back to MOVE after
                    // super time ended.
                    skillTimeNow = Math.max(0,skillTimeNow-delta);
                    if(!getAnimationName().equals(SKILL) && !getAnimationName().equals(SKILL2))
                        changeAnimation(PlayData.playingRoleID==9 ? SKILL2 : SKILL,false);

                }

                break;
        }

    }

    public void randomItem(){

        // The default case gives the same item as case 4, so any value getRandom returns outside 0
        // to 4 still yields an item.
        int itemID = GTools.getRandom(0,4);
        int spineItemId = -1;
        int imgItemId = -1;
        switch (itemID){
            case 0:
                spineItemId = 49; imgItemId = 326;
                break;
            case 1:
                spineItemId = 50; imgItemId = 327;
                break;
            case 2:
                spineItemId = 56; imgItemId = 333;

                break;
            case 3:
                spineItemId = 57; imgItemId = 334;
                break;
            case 4:
                spineItemId = 58; imgItemId = 335;
                break;
            default:
                spineItemId = 58; imgItemId = 335;
                break;
        }
        SpineItem item = new SpineItem(spineItemId,3);
        String imgitemname = MyAssetsTools.getImageName(imgItemId);

        // The last four characters of the image name are dropped, so the name must be at least
        // four characters long or substring throws.
        item.setName(imgitemname.substring(0,imgitemname.length()-4));
        // MyMap.runOverX is added here and subtracted from pool positions in clearItem. y is
        // picked at random between 425 and 525.
        item.setPosition(900+MyMap.runOverX,GTools.getRandom(425,525));
        item.setAnimation(0, "animation",true);
        item.setScale(0.3f);
        // The item pops in from 0.3 to full size over 0.3 s.
        item.addAction(Actions.scaleTo(1,1,0.3f));

        MyParticleTools.getGAp(17).create(item.getX(),item.getY(),MyRankMap.group_effect_move);
        Rank.rankMap.getMap().getMapSpineEx().addActor(item);
    }

    public void clearItem(){
        // The hit box relative to the pet is x, y offset, width and height. At scale 1 it starts
        // at (getX(), getY() - 120) and is 230 wide by 240 high.
        float[] mRange = new float[]{0,-120*getScaleY(),115*2*getScaleY(),120*2*getScaleY()};

        SnapshotArray<Actor> children =  Rank.rankMap.getMap().getMapImgEx().getChildren();
         for(int i=0;i<children.size;i++){
            // An exact class match, so subclasses of MyPoolImage are skipped. Only pools with flag
            // 1 are tested.
            if(children.get(i).getClass()==MyPoolImage.class){
                MyPoolImage pool = (MyPoolImage) children.get(i);
                int poolFlag = pool.getFlag();
                switch (poolFlag){
                    case 1:
                        float x = pool.getX()+pool.getArea()[0]-MyMap.runOverX;
                        float y = pool.getY()+pool.getArea()[1];
                        float w = pool.getArea()[2];
                        float h = pool.getArea()[3];
                        if(GTools.hit(mRange[0]+getX(),mRange[1]+getY(),mRange[2],mRange[3],x,y,w,h)){
                            // The particle effect is looked up by the pool's name with its last
                            // four characters replaced by ".px".
                            GParticleSystem gs = MyParticleTools.getGAp(pool.getName().substring(0,pool.getName().length()-4)+".px");
                            gs.create(pool.getX(),pool.getY(),MyRankMap.group_ggroupEx_move);
                            MyParticleTools.getGAp(56).create(pool.getX()+pool.getWidth()/2f, pool.getY()+pool.getHeight()/2f, MyRankMap.group_ggroupEx_move);

                            pool.free();
                            // This re-reads index i, where the next child sits once the freed one
                            // has left the array, so that child is not skipped.
                            i--;
                            GSound.playSound(41);
                        }
                        break;
                }
            }
        }
    }
}
