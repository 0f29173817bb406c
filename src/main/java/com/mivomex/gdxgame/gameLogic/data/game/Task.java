/*
 * Wraps one saved task slot whose data lives in parallel arrays of MyData.gameData indexed by
 * slot: task id, level, reward type, progress and claimed flag. The constructor copies slot numi
 * into fields, turning the stored id into a task constant and the level into a target count and a
 * Reward. Later writes by addTaskProgress, save or saveNowNum go straight to gameData's progress
 * array and do not change a Task already built. Levels index tables of nine entries, so they must
 * lie in 0 to 8.
 */
package com.mivomex.gdxgame.gameLogic.data.game;

import com.mivomex.gdxgame.core.assets.PAK_ASSETS;

public class Task implements PAK_ASSETS {
    /**
     * Per-level targets. Each task constant points at one of these tables, and a task's level
     * picks the entry, so level 3 of macaroon needs 20.
     */
    private static final int target0[] = {1, 1, 1, 2, 2, 2, 3, 3, 3};
    private static final int target1[] = {1, 2, 3, 4, 5, 6, 7, 8, 9};
    private static final int target2[] = {5, 10, 15, 20, 25, 30, 35, 40, 50};
    private static final int target3[] = {100, 150, 200, 250, 300, 350, 400, 450, 500};
    private static final int target4[] = {10000, 15000, 20000, 25000, 30000, 35000, 40000, 45000, 50000};
    /**
     * Rewards by level, read by getReward: level 4 pays 2500 gold or 20 diamonds.
     */
    private static final int goldReward[] = {500, 1000, 1500, 2000, 2500, 3000, 3500, 4000, 5000};
    private static final int diamReward[] = {5, 10, 15, 20, 20, 25, 25, 30, 30};

    private task t;
    private Reward reward;
    private int nowNum;
    private int targetNum;
    private boolean isGetReward;

    public Task(int numi) {
        int taskID = MyData.gameData.getTaskID()[numi];
        int taslv = MyData.gameData.getTasklv()[numi];
        byte rewardType = MyData.gameData.getRewardType()[numi];

        // An id with no matching constant makes getTask return null, and reading its target table
        // then throws NullPointerException.
        t = getTask(taskID);
        reward = getReward(rewardType, taslv);
        nowNum = MyData.gameData.getTaskProgress()[numi];
        targetNum = t.getNumTarget()[taslv];
        isGetReward = MyData.gameData.getIsGetTaskReward()[numi];
    }

    public static void addTaskProgress(task t, int num) {
        for (int i = 0; i < MyData.gameData.getTaskProgress().length; i++) {
            task j = getTask(MyData.gameData.getTaskID()[i]);
            if (j == t) {
                // The score task keeps the latest value instead of a sum: progress 12000 with num
                // 15000 gives 15000, while a box slot at 2 with num 1 becomes 3. Every slot
                // holding the task is updated.
                if (t == task.score) {
                    MyData.gameData.getTaskProgress()[i] = num;
                } else {
                    MyData.gameData.getTaskProgress()[i] += num;
                }
            }
        }

    }

    /**
     * Linear search by stored id rather than ordinal; returns null when no constant matches.
     */
    private static task getTask(int id) {
        for (int i = 0; i < task.values().length; i++) {
            if (id == task.values()[i].getId()) {
                return task.values()[i];
            }
        }
        return null;
    }

    private Reward getReward(byte rewardType, int taslv) {
        // Type 0 means gold; any other byte falls through to diamonds.
        if (rewardType == 0) {
            return new Reward(Reward.rewardType.Gold, goldReward[taslv]);
        }
        return new Reward(Reward.rewardType.Diamond, diamReward[taslv]);
    }

    public task getT() {
        return t;
    }

    public void setT(task t) {
        this.t = t;
    }

    public Reward getReward() {
        return reward;
    }

    public void setReward(Reward reward) {
        this.reward = reward;
    }

    public int getNowNum() {
        return nowNum;
    }

    public void setNowNum(int nowNum) {
        this.nowNum = nowNum;
    }

    public int getTargetNum() {
        return targetNum;
    }

    public void setTargetNum(int targetNum) {
        this.targetNum = targetNum;
    }

    public boolean isGetReward() {
        return isGetReward;
    }

    public void setGetReward(boolean isGetReward) {
        this.isGetReward = isGetReward;
    }

    /**
     * @param t     任务类型
     * @param addNum 增加值
     */
    public static void save(Task.task t, int addNum) {
        // Unlike addTaskProgress, this adds addNum for every task type, score included.
        for (int i = 0; i < MyData.gameData.getTaskID().length; i++) {
            task j = getTask(MyData.gameData.getTaskID()[i]);
            if (j == t) {
                saveNowNum(i, addNum);
            }
        }
    }

    /**
     * 保存任务进度
     *
     * @param i 任务序号
     */
    public  static void saveNowNum(int i, int addNum) {
        // Adds without capping at the target, so progress may exceed targetNum.
        MyData.gameData.getTaskProgress()[i] += addNum;
    }

    /**
     * 任务类型
     */
    public enum task {
        // 道具任务
        itembig(0, target1, 491, 503),
        itemmagnet(1, target1, 492, 504),
        itempower(2, target0, 493, 505),
        itemsuper(3, target1, 494, 506),
        itemdouble(4, target1, 495, 507),
        box(5, target1, 496, 508),
        run(6, target1, 497, 509),
        macaroon(7, target2, 489, 501),
        obstacle(8, target2, 490, 502),
        sweet(9, target3, 487, 499),
        fruits(10, target3, 488, 500),
        /**
         * Each id equals the constant's position, but lookups compare getId, so changing an id
         * changes which stored slots map to that constant.
         */
        score(11, target4, 498, 510);

        private int id;
        private int[] numTarget;
        private int titleName;
        private int imgName;

        public int[] getNumTarget() {
            return numTarget;
        }

        public int getId() {
            return id;
        }

        public int getTitleName() {
            return titleName;
        }

        public int getImgName() {
            return imgName;
        }

        task(int id, int[] numTarget, int titleName, int imgName) {
            this.id = id;
            this.numTarget = numTarget;
            this.titleName = titleName;
            this.imgName = imgName;
        }
    }
}
