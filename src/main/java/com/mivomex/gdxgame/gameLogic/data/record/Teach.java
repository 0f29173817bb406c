/*
 * Records which tutorial steps the player has finished as thirteen booleans and draws the guide
 * overlays that lead the player through them. Each flag setter stores its value and passes this
 * object, as a RecordWriter, to GRecord.writeRecord under record 1. write and read move the flags
 * through a byte stream in the same fixed order. Most setters also send a matching onBegin and
 * onCompleted pair to GMain.tkInterface. The teach overloads build a masked overlay with a
 * highlighted target and a pointing hand on the most UI layer, keeping only one at a time in
 * group.
 */
package com.mivomex.gdxgame.gameLogic.data.record;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Teach extends GGroupEx implements GRecord.RecordReader,
        GRecord.RecordWriter {
    /**
     * Overlay now on screen, or null before the first teach call; both teach overloads and
     * removeTeach detach and empty it first.
     */
    private GGroupEx group;

    /**
     * Serialized in this declaration order by write and read; a new flag has to be added at the
     * same position in both methods so each boolean lands in its own field.
     */
    private boolean playGame1;
    private boolean role;
    private boolean selectRole;
    private boolean playGame2;
    private boolean pet;
    private boolean playGame3;
    private boolean shop;
    private boolean roleUp;
    private boolean rankOpen;
    private boolean taskOpen;
    private boolean popGift;
    private boolean startGame;
    private boolean choiceKuFei;

    /**
     * Marks every step done at once and grants the starting content. Roles 0 to 3 and pet 0 become
     * purchased, pet 0 is selected and role 1 becomes the second role, then hdmsdata rebuilds its
     * role list. Unlike the single setters, it neither calls GRecord.writeRecord nor reports to
     * tkInterface.
     */
    public void setTeachOver() {
        playGame1 = true;
        role = true;
        selectRole = true;
        playGame2 = true;
        pet = true;
        playGame3 = true;
        shop = true;
        roleUp = true;
        rankOpen = true;
        taskOpen = true;
        popGift = true;
        startGame = true;
        choiceKuFei = true;

        for (int i = 0; i < 4; i++) {
            MyData.gameData.getRolePurchased()[i] = true;
        }
        MyData.gameData.getPetPurchased()[0] = true;
        MyData.gameData.setPetSelectId(0);
        MyData.gameData.setRoleSecondId(1);
        MyData.hdmsdata.initListRole();
    }


    public boolean isChoiceKuFei() {
        return choiceKuFei;
    }

    public void setChoiceKuFei(boolean choiceKuFei) {
        this.choiceKuFei = choiceKuFei;
        GRecord.writeRecord(1, this);

        GMain.tkInterface.onBegin("教学:选择酷飞");
        GMain.tkInterface.onCompleted("教学:选择酷飞");
    }

    public boolean isStartGame() {
        return startGame;
    }

    public void setStartGame(boolean startGame) {
        // Persists only; no tkInterface event is sent for this step, as with popGift, rankOpen and
        // shop.
        this.startGame = startGame;
        GRecord.writeRecord(1, this);
    }

    public boolean isPopGift() {
        return popGift;
    }

    public void setPopGift(boolean popGift) {
        this.popGift = popGift;
        GRecord.writeRecord(1, this);
    }

    public GGroupEx getGroup() {
        return group;
    }

    public void setGroup(GGroupEx group) {
        this.group = group;
    }

    public boolean isTaskOpen() {
        return taskOpen;
    }

    public void setTaskOpen(boolean taskOpen) {
        this.taskOpen = taskOpen;
        GRecord.writeRecord(1, this);

        GMain.tkInterface.onBegin("教学:每日任务");
        GMain.tkInterface.onCompleted("教学:每日任务");
    }

    public boolean isRankOpen() {
        return rankOpen;
    }

    public void setRankOpen(boolean rankOpen) {
        this.rankOpen = rankOpen;
        GRecord.writeRecord(1, this);
    }

    public boolean isPlayGame3() {
        return playGame3;
    }

    public void setPlayGame3(boolean playGame3) {
        this.playGame3 = playGame3;
        GRecord.writeRecord(1, this);

        GMain.tkInterface.onBegin("教学:新手引导第三关");
        GMain.tkInterface.onCompleted("教学:新手引导第三关");
    }

    public boolean isPlayGame1() {
        return playGame1;
    }

    public void setPlayGame1(boolean playGame1) {
        this.playGame1 = playGame1;
        GRecord.writeRecord(1, this);

        GMain.tkInterface.onBegin("教学:新手引导第一关");
        GMain.tkInterface.onCompleted("教学:新手引导第一关");
    }

    public boolean isRole() {
        return role;
    }

    public void setRole(boolean role) {
        this.role = role;
        GRecord.writeRecord(1, this);

        GMain.tkInterface.onBegin("教学:获得小爱");
        GMain.tkInterface.onCompleted("教学:获得小爱");
    }

    public boolean isSelectRole() {
        return selectRole;
    }

    public void setSelectRole(boolean selectRole) {
        this.selectRole = selectRole;
        GRecord.writeRecord(1, this);

        GMain.tkInterface.onBegin("教学:选择小爱");
        GMain.tkInterface.onCompleted("教学:选择小爱");
    }

    public boolean isPlayGame2() {
        return playGame2;
    }

    public void setPlayGame2(boolean playGame2) {
        this.playGame2 = playGame2;
        GRecord.writeRecord(1, this);

        GMain.tkInterface.onBegin("教学:新手引导第二关");
        GMain.tkInterface.onCompleted("教学:新手引导第二关");
    }

    public boolean isPet() {
        return pet;
    }

    public void setPet(boolean pet) {
        this.pet = pet;
        GRecord.writeRecord(1, this);

        GMain.tkInterface.onBegin("教学:送擎天狗");
        GMain.tkInterface.onCompleted("教学:送擎天狗");
    }

    public boolean isShop() {
        return shop;
    }

    public void setShop(boolean shop) {
        this.shop = shop;
        GRecord.writeRecord(1, this);
    }

    public boolean isRoleUp() {
        return roleUp;
    }

    public void setRoleUp(boolean roleUp) {
        this.roleUp = roleUp;
        GRecord.writeRecord(1, this);

        GMain.tkInterface.onBegin("教学:升级酷飞");
        GMain.tkInterface.onCompleted("教学:升级酷飞");
    }

    @Override
    public void write(DataOutputStream dos) throws IOException {
        dos.writeBoolean(playGame1);
        dos.writeBoolean(role);
        dos.writeBoolean(selectRole);
        dos.writeBoolean(playGame2);
        dos.writeBoolean(pet);
        dos.writeBoolean(playGame3);
        dos.writeBoolean(shop);
        dos.writeBoolean(roleUp);
        dos.writeBoolean(rankOpen);
        dos.writeBoolean(taskOpen);
        dos.writeBoolean(popGift);
        dos.writeBoolean(startGame);
        dos.writeBoolean(choiceKuFei);
    }

    @Override
    public void read(DataInputStream dis) throws IOException {
        playGame1 = dis.readBoolean();
        role = dis.readBoolean();
        selectRole = dis.readBoolean();
        playGame2 = dis.readBoolean();
        pet = dis.readBoolean();
        playGame3 = dis.readBoolean();
        shop = dis.readBoolean();
        roleUp = dis.readBoolean();
        rankOpen = dis.readBoolean();
        taskOpen = dis.readBoolean();
        popGift = dis.readBoolean();
        startGame = dis.readBoolean();
        choiceKuFei = dis.readBoolean();
    }

    /**
     * Shows a guide overlay: a dimming mask, four touch blockers framing a hole the size of the
     * image centered on (x, y), the image, and a pointing hand. The layout assumes a 1280 by 720
     * stage with y measured from the top.
     */
    public void teach(int pak, float x, float y, int anthor) {
        // Removing the previous overlay first keeps at most one guide on screen.
        if (group != null) {
            group.remove();
            group.clear();
        }

        group = new GGroupEx();

        MyImage img = new MyImage(pak, x, y, 4);
        MyImage mengban1 = new MyImage(584);
        mengban1.setTouchable(Touchable.enabled);
        // The mask starts transparent and fades to half opacity over 0.3 seconds.
        mengban1.addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(
                0.5f, 0.3f)));
        // The later setTouchable wins, so the mask itself ignores touches. The four plain Actors
        // below are touchable by default and swallow touches outside the hole, while inside the
        // hole they block nothing.
        mengban1.setTouchable(Touchable.disabled);

        Actor actor1 = new Actor();
        Actor actor2 = new Actor();
        Actor actor3 = new Actor();
        Actor actor4 = new Actor();

        float h = img.getHeight();
        float w = img.getWidth();

        // Example: x 640, y 360 and a 200 by 100 image give a top strip 310 high, side strips
        // 540 wide starting at 0 and 740, and a bottom strip from 410 to 720.
        actor1.setBounds(0, 0, GStage.WIDTH, y - h / 2);
        actor2.setBounds(0, y - h / 2, x - w / 2, h);
        actor3.setBounds(x + w / 2, y - h / 2, GStage.WIDTH - x - w / 2, h);
        actor4.setBounds(0, y + h / 2, GStage.WIDTH, GStage.HEIGHT - h / 2 - y);

        SpineActor hand = new SpineActor(20);
        hand.setAnimation(0, State.animation.toString(), true);
        hand.setPosition(x, y);
        // anthor 1 turns the hand upside down and 2 mirrors it sideways; any other value keeps the
        // default pose.
        if (anthor == 1) {
            hand.setRotation(180);
        } else if (anthor == 2) {
            hand.setFlipX(true);
        }

        // Children draw in this order, so the mask dims everything underneath, the image sits
        // above the mask in the hole, and the hand draws on top.
        group.addActor(mengban1);
        group.addActor(actor1);
        group.addActor(actor2);
        group.addActor(actor3);
        group.addActor(actor4);
        group.addActor(img);
        group.addActor(hand);

        GStage.addToUILayer(GUILayer.most, group);
    }

    public void teach(int pak, String animationName, float x, float y, float wx, float wy, float width , float height ) {
        if (group != null) {
            group.remove();
            group.clear();
        }

        group = new GGroupEx();

        // Here the highlighted target is an animated Spine actor at (x, y), while the hole is
        // centered on (wx, wy) with the given size, so target and hole can be placed apart.
        SpineActor actor = new SpineActor(pak);
        actor.setAnimation(0, animationName, true);
        actor.setPosition(x, y);

        MyImage mengban1 = new MyImage(584);
        mengban1.setTouchable(Touchable.enabled);
        mengban1.addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(
                0.5f, 0.1f)));
        mengban1.setTouchable(Touchable.disabled);

        Actor actor1 = new Actor();
        Actor actor2 = new Actor();
        Actor actor3 = new Actor();
        Actor actor4 = new Actor();

        float h = height;
        float w = width;

        // Example on a 1280 by 720 stage: wx 640, wy 360, width 300 and height 200 give a top
        // strip 260 high, side strips 490 wide at 0 and 790, and a bottom strip from 460 to 720.
        actor1.setBounds(0, 0, GStage.WIDTH, wy - h / 2);
        actor2.setBounds(0, wy - h / 2, wx - w / 2, h);
        actor3.setBounds(wx + w / 2, wy - h / 2, GStage.WIDTH - wx - w / 2, h);
        actor4.setBounds(0, wy + h / 2, GStage.WIDTH, GStage.HEIGHT - h / 2 - wy);

        SpineActor hand = new SpineActor(20);
        hand.setAnimation(0, State.animation.toString(), true);
        // The hand points at the hole center and has no rotation or flip option here.
        hand.setPosition(wx, wy);

        group.addActor(mengban1);
        group.addActor(actor1);
        group.addActor(actor2);
        group.addActor(actor3);
        group.addActor(actor4);
        group.addActor(actor);
        group.addActor(hand);
        GStage.addToUILayer(GUILayer.most, group);
    }

    /**
     * Detaches and empties the overlay but keeps the reference, so a repeat call or the next teach
     * just removes an empty group again.
     */
    public void removeTeach() {
        if (group != null) {
            group.remove();
            group.clear();
        }
    }
}
