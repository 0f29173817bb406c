/*
 * Drives the daily-task screen RenWu by taps and checks the saved game in MyData.gameData. Each
 * test seeds that data inside startSettled, opens the list with openTasks, then taps get or go.
 * One claim pays task 0's reward, and a third claim leads through OpenBox back to RenWu with at
 * least 5 more diamonds. The go button loads level 3 after setRankOpen(3).
 */
package com.mivomex.gdxgame.gameLogic.uiScreen;

import static com.mivomex.gdxgame.gameLogic.uiScreen.Screens.find;
import static com.mivomex.gdxgame.gameLogic.uiScreen.Screens.openBox;
import static com.mivomex.gdxgame.gameLogic.uiScreen.Screens.shows;
import static com.mivomex.gdxgame.gameLogic.uiScreen.Screens.startSettled;
import static com.mivomex.gdxgame.gameLogic.uiScreen.Screens.stepTo;
import static com.mivomex.gdxgame.gameLogic.uiScreen.Screens.stepUntil;
import static com.mivomex.gdxgame.gameLogic.uiScreen.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mivomex.gdxgame.TestGame;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.data.game.Reward;
import com.mivomex.gdxgame.gameLogic.data.game.Task;

import org.junit.Test;

/** The daily tasks, opened from the main screen's task button. */
public class TaskTest {

    /**
     * Steps frames until RenWu is the screen, so the finds that follow look at the task list.
     */
    private static void openTasks() {
        tap(find(GUILayer.bottom, "task"));
        stepTo(RenWu.class);
    }

    @Test
    public void aDoneTaskIsClaimed() {
        startSettled(() -> {
            MyData.gameData.getTaskProgress()[0] = new Task(0).getTargetNum();
            // the third task counts runs, so that no task's own count reads 0/3
            MyData.gameData.getTaskID()[2] = Task.task.run.getId();
        });
        // The reward is taken before the claim; the check below expects the balance of the
        // reward's type, gold or diamond, to equal its number.
        Reward reward = new Task(0).getReward();
        openTasks();
        tap(TestGame.find("get"));
        assertTrue(MyData.gameData.getIsGetTaskReward()[0]);
        // the box bar is built anew over its old count
        assertTrue(shows("1/3"));
        assertFalse(shows("0/3"));
        long got = reward.getReTp() == Reward.rewardType.Gold ? MyData.gameData.getGold() : MyData.gameData.getDiamond();
        assertEquals(reward.getNum(), got);
    }

    @Test
    public void theThirdClaimOpensTheTaskBox() {
        startSettled(() -> {
            // With tasks 0 and 1 already claimed and task 2 at its target, the get tap below is
            // the third claim.
            MyData.gameData.getIsGetTaskReward()[0] = true;
            MyData.gameData.getIsGetTaskReward()[1] = true;
            MyData.gameData.getTaskProgress()[2] = new Task(2).getTargetNum();
        });
        openTasks();
        tap(TestGame.find("get"));
        stepTo(OpenBox.class);
        assertTrue(MyData.gameData.isGetTaskBoxReward());
        long diamond = MyData.gameData.getDiamond();
        // openBox must come back to RenWu, and the diamonds read while the box was open must have
        // grown by 5 or more.
        assertTrue(openBox() instanceof RenWu);
        assertTrue(MyData.gameData.getDiamond() >= diamond + 5);
    }

    @Test
    public void goStartsARunOnTheHighestOpenLevel() {
        startSettled(() -> MyData.gameData.setRankOpen(3));
        openTasks();
        tap(TestGame.find("go"));
        stepUntil(() -> TestGame.screen() instanceof LoadingToRank);
        assertEquals(3, PlayData.mapObjId);
    }
}
