/*
 * Drives the role screen JueSe and the pet screen ChongWu and checks the choice, upgrade and
 * purchase fields they write to MyData.gameData. Settled tests page with the right arrow and press
 * choice, up or x. The guided tests use Screens.start with chosen tutorial flags, so the guide's
 * state decides which buttons respond. OpenBoxGroup.newRoleID is set only after start, since start
 * resets it.
 */
package com.mivomex.gdxgame.gameLogic.uiScreen;

import static com.mivomex.gdxgame.gameLogic.uiScreen.Screens.find;
import static com.mivomex.gdxgame.gameLogic.uiScreen.Screens.startSettled;
import static com.mivomex.gdxgame.gameLogic.uiScreen.Screens.stepTo;
import static com.mivomex.gdxgame.gameLogic.uiScreen.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.mivomex.gdxgame.TestGame;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.uiGroup.OpenBoxGroup;

import org.junit.Test;

/** The role and pet screens, from the main screen. */
public class RoleAndPetTest {

    /**
     * One right arrow shows role 1; choosing it makes it the selected role and moves the earlier
     * role 0 to second.
     */
    @Test
    public void aCharacterIsChosen() {
        startSettled();
        tap(find(GUILayer.bottom, "js"));
        stepTo(JueSe.class);
        tap(TestGame.find("right"));
        TestGame.step(30);
        tap(TestGame.find("choice"));
        assertEquals(1, MyData.gameData.getRoleSelectId());
        assertEquals(0, MyData.gameData.getRoleSecondId());
        tap(TestGame.find("x"));
        stepTo(Main.class);
    }

    /**
     * Upgrading role 0 to level 1 costs 6000 - 1000 = 5000 gold and 12 - 2 = 10 fragments.
     */
    @Test
    public void aCharacterIsUpgradedWithGoldAndFragments() {
        startSettled(() -> {
            MyData.gameData.addGold(6000);
            MyData.gameData.getRoleFrag()[0] = 12;
        });
        tap(find(GUILayer.bottom, "js"));
        stepTo(JueSe.class);
        tap(TestGame.find("up"));
        assertEquals(1, MyData.gameData.getRoleLev()[0]);
        assertEquals(1000, MyData.gameData.getGold());
        assertEquals(2, MyData.gameData.getRoleFrag()[0]);
    }

    /**
     * Pet 2 is bought beforehand so it can be chosen. Two right arrows reach it, and the second is
     * tapped only 5 frames after the first.
     */
    @Test
    public void aPetIsChosen() {
        startSettled(() -> MyData.gameData.getPetPurchased()[2] = true);
        tap(find(GUILayer.bottom, "pet"));
        stepTo(ChongWu.class);
        tap(TestGame.find("right"));
        // the second arrow comes while the strip still slides
        TestGame.step(5);
        tap(TestGame.find("right"));
        TestGame.step(30);
        tap(TestGame.find("choice"));
        assertEquals(2, MyData.gameData.getPetSelectId());
        tap(TestGame.find("x"));
        stepTo(Main.class);
    }

    /**
     * With the first run and the role unlock marked done, the guide keeps the screen on Main when
     * start is tapped. Choosing role 1 then marks the select-role step done.
     */
    @Test
    public void aNewPlayerIsGuidedToChooseTheRoleTheFirstRunGave() {
        Screens.start(() -> {
            MyData.teach.setPlayGame1(true);
            MyData.teach.setRole(true);
            MyData.gameData.getRolePurchased()[1] = true;
        });
        // The guide leaves only the role button open.
        tap(find(GUILayer.bottom, "start"));
        assertTrue(TestGame.screen() instanceof Main);
        tap(find(GUILayer.bottom, "js"));
        stepTo(JueSe.class);
        tap(TestGame.find("right"));
        TestGame.step(30);
        tap(TestGame.find("choice"));
        tap(TestGame.find("x"));
        stepTo(Main.class);
        assertEquals(1, MyData.gameData.getRoleSelectId());
        assertTrue(MyData.teach.isSelectRole());
    }

    @Test
    public void theRoleTheShopBoxGaveIsGuidedToItsChoiceAndUpgrade() {
        Screens.start(() -> {
            MyData.teach.setPlayGame1(true);
            MyData.teach.setRole(true);
            MyData.teach.setSelectRole(true);
            MyData.teach.setPlayGame2(true);
            MyData.teach.setPet(true);
            MyData.teach.setShop(true);
            MyData.gameData.setRoleSelectId(1);
            MyData.gameData.getRolePurchased()[1] = true;
            MyData.gameData.getRolePurchased()[3] = true;
            MyData.gameData.getRoleFrag()[3] = 20;
            MyData.gameData.addGold(6000);
        });
        // This is set after start, which resets newRoleID to -1 before its second launch; 3 is the
        // role the setup marks bought, with 20 fragments.
        OpenBoxGroup.newRoleID = 3;
        tap(find(GUILayer.bottom, "js"));
        stepTo(JueSe.class);
        tap(TestGame.find("choice"));
        tap(TestGame.find("up"));
        tap(TestGame.find("x"));
        stepTo(Main.class);
        // Choosing and upgrading the given role finishes the role-up step, after which Main shows
        // its task button.
        assertTrue(MyData.teach.isRoleUp());
        assertNotNull(find(GUILayer.bottom, "task"));
    }

    /**
     * The reward screen is opened by hand, returning to the current screen. One touch opens the
     * pet box, which grants pet 0 and puts a start button on the top layer that loads the next
     * run.
     */
    @Test
    public void theTutorialPetLeadsStraightIntoTheNextRun() {
        Screens.start(() -> {
            MyData.teach.setPlayGame1(true);
            MyData.teach.setRole(true);
            MyData.teach.setSelectRole(true);
            MyData.teach.setPlayGame2(true);
        });
        // As the second run's settlement hands out the pet.
        GScreen.toScreen(new OpenReward(OpenBoxGroup.BoxType.pet, 0, TestGame.screen()), null);
        stepTo(OpenReward.class);
        Screens.touch(640, 360);
        Screens.stepUntil(() -> Screens.find(GUILayer.top, "start") != null);
        TestGame.step(90);
        assertTrue(MyData.gameData.getPetPurchased()[0]);
        tap(Screens.find(GUILayer.top, "start"));
        Screens.stepUntil(() -> TestGame.screen() instanceof LoadingToRank);
    }
}
