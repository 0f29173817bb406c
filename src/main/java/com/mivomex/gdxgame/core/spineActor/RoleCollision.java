/*
 * Runs per-frame collision handling for a running role on a scrolling map: landing on floor pieces
 * and platforms, hitting obstacles, collecting score icons and power-up items, and dying when the
 * role drops off screen. The repeating check action calls hitObject_down, then hitObject_right,
 * then advances the role's animation, then tests the screen bound. Map children are shifted left
 * by map.getRunOverX() so they share a coordinate space with the role's area. Static state in
 * GameItem, PlayData and Rank switches between super, invincible and shielded behaviour. When a
 * hit frees a child, the loop index steps back by one so the child that moves into that slot is
 * still checked.
 */
package com.mivomex.gdxgame.core.spineActor;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.utils.SnapshotArray;
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction;
import com.mivomex.gdxgame.core.actor.MyPoolImage;
import com.mivomex.gdxgame.core.actor.MyPoolSprite;
import com.mivomex.gdxgame.core.assets.MyParticleTools;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;
import com.mivomex.gdxgame.core.exSprite.particle.GParticleSystem;
import com.mivomex.gdxgame.core.tools.GTools;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.data.game.Task;
import com.mivomex.gdxgame.gameLogic.map.MyMap;
import com.mivomex.gdxgame.gameLogic.map.MyRankMap;
import com.mivomex.gdxgame.gameLogic.playScene.GameItem;
import com.mivomex.gdxgame.gameLogic.playScene.Rank;
import com.mivomex.gdxgame.gameLogic.playScene.RankUI;

/**
 * Runs this role's collision checks once per frame from a repeating action that the constructor
 * adds to the role, so setMap must be called before the role's first act or the checks hit a
 * null map.
 */
public class RoleCollision {
    /**
     * Null until setMap is called; every check dereferences it.
     */
    private MyMap map;
    private Role role;
    /**
     * Role hit box as x, y, width, height, in the same space as map children after the run-over
     * shift; stays null until setArea.
     */
    private float[] area;
    /**
     * Fallback box of zero size at the origin, so reads of getArea never fail before setArea.
     */
    private float[] areaNull = {0,0,0,0};
    /**
     * The check action is attached here, so collision runs from the role's next act without any
     * further call.
     */
    public RoleCollision(Role role) {
        this.role = role;
        addCheckAction();
    }

    /**
     * Every loop below rereads this for each child, so the box it returns holds for the whole
     * frame unless setArea runs in between.
     */
    public float[] getArea() {
        return area == null?areaNull:area;
    }

    public void setArea(float[] area) {
        this.area = area;
    }

    /**
     * RepeatAction restarts the inner run action after each finish, so the check runs once per
     * act; a second call would add a second action and double the checks.
     */
    public void addCheckAction(){
        role.addAction(Actions.repeat(RepeatAction.FOREVER, check()));
    }

    public void setMap(MyMap map){
        this.map = map;
    }

    /**
     * Dead roles skip all checks. Landing is settled before side hits, and the screen test comes
     * last.
     */
    private Action check(){
        return Actions.run(new Runnable() {
            @Override
            public void run() {
                if(!role.isDead()){
                    hitObject_down(map);
                    hitObject_right(map);
                    role.getRoleAnimation().runAnimation();
                    checkScreen();
                }
            }
        });
    }

    /**
     * Calls land on the first supporting surface found and returns; fall is reached only when no
     * surface matched. In super mode 1 with super time left, the method returns early, so neither
     * land nor fall is called.
     */
    private void hitObject_down(MyMap map){
        if(Rank.role.superMode == 1 && GameItem.itemTime_super > 0)return;
        SnapshotArray<Actor> children;
        children = map.getMapFloorEx().getChildren();
        for(int i = 0;i<children.size;i++){
            // The exact class is compared, so subclasses of MyPoolImage are ignored here.
            if(children.get(i).getClass() == MyPoolImage.class){
                float x1 = getArea()[0];
                float y1 = getArea()[1];
                float w1 = getArea()[2];
                float h1 = getArea()[3];
                MyPoolImage img = (MyPoolImage)children.get(i);
                float x2 = 0;
                float y2 = 0;
                float w2 = 0;
                float h2 = 0;
                int flag = img.getFlag();
                switch (flag) {
                    case 0:
                        x2 = img.getX() + img.getArea()[0] - map.getRunOverX();
                        y2 = img.getY() + img.getArea()[1];
                        w2 = img.getArea()[2];
                        h2 = img.getArea()[3];
                        // Only a 30-unit strip at the end of the box's height is tested, from
                        // y1+h1-30 to y1+h1; with y1=400 and h1=100 that is 470 to 500. land
                        // receives the platform's y plus 5.
                        if(GTools.hit(x1, y1 + h1 - 30, w1, 30, x2, y2, w2, h2)) {
                            role.getRoleAnimation().land(y2+5);
                            return;
                        }
                        break;
                    case 7:
                        x2 = img.getX() + img.getArea()[0] - map.getRunOverX();
                        y2 = img.getY() + img.getArea()[1];
                        w2 = img.getArea()[2];
                        h2 = img.getArea()[3];
                        // Hidden flag-7 pieces are skipped, but only after their coordinates are
                        // worked out; visible ones are tested against the full role box.
                        if(!img.isVisible())break;
                        if(GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
                            role.getRoleAnimation().land(y2+5);
                            return;
                        }
                        break;
                }
            }
        }
        children = map.getMapImgEx().getChildren();
        for(int i = 0;i<children.size;i++) {
            if (children.get(i).getClass() == MyPoolImage.class) {
                float x1 = getArea()[0];
                float y1 = getArea()[1];
                float w1 = getArea()[2];
                float h1 = getArea()[3];
                float x2 = 0;
                float y2 = 0;
                float w2 = 0;
                float h2 = 0;
                MyPoolImage img = (MyPoolImage) children.get(i);
                int flag = img.getFlag();
                switch (flag) {
                    // The role band is rebuilt from role.getY() rather than the area. The hit test
                    // then spans y1+h1-30 to y1+h1, which is role.getY()-30 to role.getY(): with
                    // y=600 that is 570 to 600, checked against a 10-unit strip at the object's
                    // top.
                    case 4:
                        //角色
                        y1 = role.getY() - 15;
                        h1 = 15;
                        x2 = img.getX() + img.getArea()[0] - map.getRunOverX();
                        y2 = img.getY() + img.getArea()[1];
                        w2 = img.getArea()[2];
                        h2 = 10;
                        if (GTools.hit(x1, y1 + h1 - 30, w1, 30, x2, y2, w2, h2)) {
                            role.getRoleAnimation().land(y2+5);
                            return;
                        }
                        break;
                }
            }
        }
        role.getRoleAnimation().fall();
    }

    /**
     * Scans three groups: flag-1 obstacles and flag-2 score icons among images and sprites, then
     * flag-3 items among spine actors. The per-child box starts as the role area and may be
     * widened for role 7.
     */
    private void hitObject_right(MyMap map){
        SnapshotArray<Actor> children;
        children = map.getMapImgEx().getChildren();
        for(int i = 0;i<children.size;i++){
            if(children.get(i).getClass() == MyPoolImage.class){
                float x1 = getArea()[0];
                float y1 = getArea()[1];
                float w1 = getArea()[2];
                float h1 = getArea()[3];
                float x2;
                float y2;
                float w2;
                float h2;
                MyPoolImage img = (MyPoolImage)children.get(i);
                int flag = img.getFlag();
                switch (flag) {
                    case 1:
                        x2 = img.getX() + img.getArea()[0] - map.getRunOverX();
                        y2 = img.getY() + img.getArea()[1];
                        w2 = img.getArea()[2];
                        h2 = img.getArea()[3];
                        // The index steps back only when hitRightObstacle reports that it freed
                        // the actor.
                        if(hitRightObstacle(x1, y1, w1, h1, x2, y2, w2, h2, img, flag)){
                            i--;
                        }
                        break;

                    case 2:
                        x2 = img.getX() + img.getArea()[0] - map.getRunOverX();
                        y2 = img.getY() + img.getArea()[1];
                        w2 = img.getArea()[2];
                        h2 = img.getArea()[3];
                        //角色
                        if(PlayData.playingRoleID == 7){
                            if(GameItem.itemTime_super > 0){
                                x1 = 0;
                                y1 = Rank.role.getY() - 150;
                                w1 = 460 * Rank.role.getScaleX();
                                h1 = GStage.HEIGHT;
                            }
                        }
                        // The box is padded by 30 on two sides: with y1=400 and h1=100 it runs
                        // from 370 to 500, and it is 30 wider to the right.
                        if(GTools.hit(x1, y1 - 30, w1 + 30, h1 + 30, x2, y2, w2, h2)){
                            hit_Icon(flag, img.getScore(), img, w2, h2);
                            img.free();
                            i--;
                        }
                        break;
                }
            }
        }

        children = map.getMapSpritEx().getChildren();
        for(int i = 0;i<children.size;i++){
            if(children.get(i).getClass() == MyPoolSprite.class){
                float x1 = getArea()[0];
                float y1 = getArea()[1];
                float w1 = getArea()[2];
                float h1 = getArea()[3];
                float x2;
                float y2;
                float w2;
                float h2;
                MyPoolSprite s = (MyPoolSprite)children.get(i);
                int flag = s.getFlag();
                switch (flag) {
                    case 1:
                        x2 = s.getX() + s.getArea()[0] - map.getRunOverX();
                        y2 = s.getY() + s.getArea()[1];
                        w2 = s.getArea()[2];
                        h2 = s.getArea()[3];
                        if(hitRightObstacle(x1, y1, w1, h1, x2, y2, w2, h2, s, flag)){
                            i--;
                        }
                        break;
                    case 2:
                        x2 = s.getX() + s.getArea()[0] - map.getRunOverX();
                        y2 = s.getY() + s.getArea()[1];
                        w2 = s.getArea()[2];
                        h2 = s.getArea()[3];
                        //角色
                        if(PlayData.playingRoleID == 7){
                            if(GameItem.itemTime_super > 0){
                                x1 = 0;
                                y1 = Rank.role.getY() - 150;
                                w1 = 460 * Rank.role.getScaleX();
                                h1 = GStage.HEIGHT;
                            }
                        }
                        if(GTools.hit(x1, y1 - 30, w1 + 30, h1 + 30, x2, y2, w2, h2)){
                            hit_Icon(flag, s.getScore(), s, w2, h2);
                            s.free();
                            i--;
                        }
                        break;
                }
            }
        }

        children = map.getMapSpineEx().getChildren();
        for(int i = 0;i<children.size;i++){
            if(children.get(i).getClass() == SpineItem.class){
                float x1 = getArea()[0];
                float y1 = getArea()[1];
                float w1 = getArea()[2];
                float h1 = getArea()[3];
                float x2;
                float y2;
                float w2;
                float h2;
                SpineItem s = (SpineItem)children.get(i);
                int flag = s.getFlag();
                switch (flag) {
                    case 3:
                        // Only x comes from the actor's position. y, width and height are taken
                        // straight from the check area, so its y is used as an absolute
                        // coordinate.
                        x2 = s.getX() - map.getRunOverX();
                        y2 = s.getCheckArea()[1];
                        w2 = s.getCheckArea()[2];
                        h2 = s.getCheckArea()[3];
                        //角色
                        if(PlayData.playingRoleID == 7){
                            if(GameItem.itemTime_super > 0){
                                x1 = 0;
                                y1 = 0;
                                w1 = 460 * Rank.role.getScaleX();
                                h1 = GStage.HEIGHT;
                            }
                        }
                        // A freed item leaves the list, so the index steps back as in the other
                        // loops.
                        if(GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)){
                            // hit_Item frees every matched name except s203a itself, so the parent
                            // test also covers whatever eat_box does with the box.
                            hit_Item(flag, s);
                            if(s.getParent() == null) i--;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Returns true only on branches that free the actor. During super time, roles 7 and 0/6 clear
     * obstacles anywhere in a band from x 0 to 600 or 640 times the x scale. Roles 1/8 pass
     * obstacles within 1000 units to changeObstacle and return false. Other roles break obstacles
     * only on real overlap, without dying. Outside super time, an overlap kills the role unless
     * invincibility or a shield is active; in that case the obstacle is left untouched.
     */
    public boolean hitRightObstacle(float x1,float y1,float w1,float h1,float x2,float y2,float w2,float h2,Actor s,int flag){
        boolean result = false;
        if(GameItem.itemTime_super > 0){
            if(PlayData.playingRoleID == 7){
                if(GTools.hit(0, 0, 600 * Rank.role.getScaleX(), GStage.HEIGHT, x2, y2, w2, h2)){
                    hit_obstacle(flag, s);
                    if(s instanceof MyPoolImage)((MyPoolImage)s).free();
                    if(s instanceof MyPoolSprite)((MyPoolSprite)s).free();
                    result = true;
                }
            }else if(PlayData.playingRoleID == 0 || PlayData.playingRoleID == 6){
                if (GTools.hit(0, 0, 640 * Rank.role.getScaleX(), GStage.HEIGHT, x2, y2, w2, h2)) {
                    hit_obstacle(flag, s);
                    if(s instanceof MyPoolImage)((MyPoolImage)s).free();
                    if(s instanceof MyPoolSprite)((MyPoolSprite)s).free();
                    result = true;
                }
            }else if(PlayData.playingRoleID == 1 || PlayData.playingRoleID == 8){
                if(GTools.hit(0, 0, 1000, GStage.HEIGHT, x2, y2, w2, h2)){
                    Rank.gameItem.changeObstacle(s);
                }
            }else{
                if(GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)){
                    hit_obstacle(flag, s);
                    if(s instanceof MyPoolImage)((MyPoolImage)s).free();
                    if(s instanceof MyPoolSprite)((MyPoolSprite)s).free();
                    result = true;
                }
            }
        }else if(GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)
                && !(GameItem.invincibleTime > 0)
                && !GameItem.isShiled){
            hit_obstacle(flag, s);
            if(s instanceof MyPoolImage)((MyPoolImage)s).free();
            if(s instanceof MyPoolSprite)((MyPoolSprite)s).free();
            role.toDead();
            result = true;
        }
        return result;
    }

    /**
     * Only flag 1 has an effect. The task is counted before the effect lookup, so it counts even
     * when no effect exists, but the sound and second effect need the lookup to succeed.
     */
    private void hit_obstacle(int flag,Actor img){
        if(flag == 1){
            Task.save(Task.task.obstacle, 1);
            // The effect name is the actor's name minus its last four characters plus ".px", so
            // "rock.png" becomes "rock.px"; names shorter than four characters make substring
            // throw.
            GParticleSystem gs = MyParticleTools.getGAp(img.getName().substring(0, img.getName().length() - 4) + ".px");
            if(gs != null){
                gs.create(img.getX(), img.getY(), MyRankMap.group_ggroupEx_move);
                // The first effect sits at the actor's corner. The second is centred on the actor
                // and goes to the effect group only for roles 0/6 in super time.
                if((PlayData.playingRoleID == 0 || PlayData.playingRoleID == 6) && GameItem.itemTime_super > 0){
                    MyParticleTools.getGAp(10).create(img.getX() + img.getWidth() / 2,
                            img.getY() + img.getHeight() / 2, MyRankMap.group_effect_move);
                }else{
                    MyParticleTools.getGAp(56).create(img.getX() + img.getWidth() / 2,
                            img.getY() + img.getHeight() / 2, MyRankMap.group_ggroupEx_move);
                }
                GSound.playSound(41);
            }
        }
    }

    /**
     * Static so other classes can reuse it, and only flag 2 counts. The score value also picks the
     * reward kind: above 1000 the excess is gold, so 1002 adds 2 gold and 1050 adds 50. Values of
     * 1000 or less are added to stars.
     */
    public static void hit_Icon(int flag,int score,Actor actor, float w ,float h){
        if(flag == 2){
            // Effect 5 is used only for score 100; every other value, gold included, gets effect
            // 4.
            if(score == 100){
                MyParticleTools.getGAp(5).create(actor.getX() + w / 2, actor.getY() + h / 2, MyRankMap.group_ggroupEx_move);
            }else{
                MyParticleTools.getGAp(4).create(actor.getX() + w / 2, actor.getY() + h / 2, MyRankMap.group_ggroupEx_move);
            }
            if(score > 1000){
                PlayData.rankGold+=(score - 1000);
                if(score == 1002){
                    // Each sound is stopped before being played, so repeated pickups restart it
                    // rather than start a new copy.
                    GSound.stopSound(PAK_ASSETS.SOUND_NAME[49]);
                    GSound.playSound(49);
                }else if(score == 1050){
                    GSound.stopSound(PAK_ASSETS.SOUND_NAME[50]);
                    GSound.playSound(50);
                }
            }else{
                PlayData.rankStar+=score;
                GSound.stopSound(PAK_ASSETS.SOUND_NAME[20]);
                GSound.playSound(20);

                // Only star values of 100, 10 and 50 count toward a task; other star values add
                // stars without a task count.
                if(score == 100){Task.save(Task.task.macaroon, 1);}
                if(score == 10){Task.save(Task.task.sweet, 1);}
                if(score == 50){Task.save(Task.task.fruits, 1);}
            }
        }
    }

    /**
     * Sound 48 plays for every flag-3 contact, even when the name matches no branch; such items
     * are neither applied nor freed and are hit again next frame.
     */
    private void hit_Item(int flag,SpineItem item){
        if(flag == 3){
            GSound.playSound(48);
            if(item.getName().equals("s202a")){
                MyUItools.playRoleSound2(PlayData.playingRoleID);
                if(PlayData.playingRoleID == 4 || PlayData.playingRoleID == 6){
                    GSound.playSound(33);
                }
                Rank.gameItem.eat_super();
                Task.save(Task.task.itemsuper, 1);
                item.free();
            }else if(item.getName().equals("s204a")){
                Rank.gameItem.eat_magnet();
                Task.save(Task.task.itemmagnet, 1);
                item.free();
            }else if(item.getName().equals("s201a")){
                Rank.gameItem.eat_big();
                Task.save(Task.task.itembig, 1);
                item.free();
            }else if(item.getName().equals("s205a")){
                Rank.gameItem.eat_double();
                Task.save(Task.task.itemdouble, 1);
                item.free();
            }else if(item.getName().equals("s206a")){
                // The power item always passes 5 to eat_power.
                Rank.gameItem.eat_power(5);
                Task.save(Task.task.itempower, 1);
                item.free();
            }else if(item.getName().equals("s203a")){
                // The box is not freed here, unlike the other items. While playGame2 is unset a
                // pause is added, and the flag is set only once role selection is also done.
                Rank.gameItem.eat_box(item);
                Task.save(Task.task.box, 1);
                if(!MyData.teach.isPlayGame2()) RankUI.uIbutton.addPause();
                if(MyData.teach.isSelectRole() && !MyData.teach.isPlayGame2()){
                    MyData.teach.setPlayGame2(true);
                }
                PlayData.teachDead = false;
            }
        }
    }

    /**
     * The role counts as off screen when its y minus the area height reaches the stage height; it
     * is then moved to y 1440 and sent through outScreenDead.
     */
    private void checkScreen(){
        if(role.getY() - getArea()[3] >= GStage.HEIGHT){
            role.setY(1440);
            outScreenDead();
        }
    }

    /**
     * Guarded by isDead, so repeat calls do nothing. An active role shield is removed but does not
     * prevent death.
     */
    public void outScreenDead(){
        if(!role.isDead()){
            if(GameItem.roleShiled > 0){
                Rank.gameItem.remove_roleShield();
            }
            MyUItools.TD_Dead(MyMap.map, MyRankMap.getMapSpeed());
            role.setDead(true);
            // Clearing actions also removes the repeating check, and it must come before the
            // sequences below are added or they would be cleared too.
            role.clearActions();
            Rank.toShakeScreen(6, -6);
            // Incremented before the branch choice, so the tests below see this death included:
            // the first death reads 1.
            PlayData.deathTimes++;
            Action delay1 = Actions.delay(0.5f);
            Action delay2 = Actions.delay(0.1f);

            Action addNextRole = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                @Override
                public boolean run(float delta, Actor actor) {
                    // Reads deathTimes when it runs, 0.1 s later, not when it was scheduled.
                    if(PlayData.isFXB){
                        Role.addNewRole(MyData.hdmsdata.roleGo.get(PlayData.deathTimes).intValue());
                    }else{
                        Role.addNewRole(MyData.gameData.getRoleSecondId());
                    }
                    return true;
                }
            });

            Action stopMap = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                @Override
                public boolean run(float delta, Actor actor) {
                    // Stops the map scroll and pauses the background at once; toRevive is raised
                    // only after the 0.5 s delay.
                    MyRankMap.setMapSpeed(0.0f);
                    Rank.rankMap.bg.setPause(true);
                    return true;
                }
            });

            Action turn = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                @Override
                public boolean run(float delta, Actor actor) {
                    PlayData.toRevive = true;
                    return true;
                }
            });

            if(PlayData.isFXB){
                // The size test comes first, so the list lookup stays in range. With three entries
                // and deathTimes 1, entry 1 picks the next role unless it is -1.
                if (PlayData.deathTimes >= MyData.hdmsdata.roleGo.size() || MyData.hdmsdata.roleGo.get(PlayData.deathTimes) == -1) {
                    role.addAction(Actions.sequence(stopMap, delay1,
                            turn
                    ));
                } else {
                    role.addAction(Actions.sequence(delay2, addNextRole));
                }
            }else{
                // Outside this mode a second role comes in only on the first death, and only if
                // one is set; at the second death (count 2) the revive path runs.
                if(PlayData.deathTimes >= 2 || MyData.gameData.getRoleSecondId() == -1){
                    role.addAction(Actions.sequence(stopMap, delay1,
                            turn
                    ));
                }else{
                    role.addAction(Actions.sequence(delay2, addNextRole));
                }
            }
        }
    }
}
