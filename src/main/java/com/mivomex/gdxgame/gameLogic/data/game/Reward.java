package com.mivomex.gdxgame.gameLogic.data.game;

import com.mivomex.gdxgame.core.tools.GTools;
import com.mivomex.gdxgame.gameLogic.data.record.GRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * One reward of a box, a task or a gift: its kind and amount. Role kinds give fragments of that
 * role; a new role or pet is unlocked by the box that shows it.
 */
public class Reward {

    /**
     * Role k has the id 9 + k (its role index + 10) and pet k the id 99 + k (its pet index + 100).
     * The card type picks the card a box turns over: 0 plain, 1 rare, 2 best.
     */
    public enum rewardType {
        Gold(0, 0), Diamond(1, 0), coupon(2, 0),
        role1(10, 0), role2(11, 0), role3(12, 0), role4(13, 1), role5(14, 1), role6(15, 1),
        role7(16, 1), role8(17, 2), role9(18, 2), role10(19, 2), role11(20, 2),
        Pet1(100, 2), Pet2(101, 2), Pet3(102, 2), Pet4(103, 2);

        private int id;
        private int cardType;

        rewardType(int id, int cardType) {
            this.id = id;
            this.cardType = cardType;
        }

        public int getID() {
            return id;
        }

        public int getCardType() {
            return cardType;
        }
    }

    private rewardType reTp;
    private int num;

    public Reward(rewardType reTp, int num) {
        this.reTp = reTp;
        this.num = num;
    }

    public rewardType getReTp() {
        return reTp;
    }

    public int getNum() {
        return num;
    }

    public void addReward() {
        switch (reTp) {
            case Gold:
                MyData.gameData.addGold(num);
                break;
            case Diamond:
                MyData.gameData.addDiam(num);
                break;
            case coupon:
                MyData.hdmsdata.addCoupon(num);
                break;
            case Pet1:
            case Pet2:
            case Pet3:
            case Pet4:
                break;
            default:
                MyData.gameData.getRoleFrag()[reTp.getID() - 10] += num;
                GRecord.writeRecord(0, MyData.gameData);
                break;
        }
    }

    /**
     * A random plain or rare role (cards 0 and 1) whose id is neither of the two given ids.
     */
    public static rewardType getRoleReward(int id1, int id2) {
        List<rewardType> list = new ArrayList<rewardType>();
        for (int i = 0; i < 11; i++) {
            rewardType r = getRole(i);
            if (r.getCardType() < 2 && r.getID() != id1 && r.getID() != id2) {
                list.add(r);
            }
        }
        return list.get(GTools.getRandom(0, list.size() - 1));
    }

    /** A random best role (card 2). */
    public static rewardType getHighRole() {
        return getRole(GTools.getRandom(7, 10));
    }

    /** Role index 0 to 10. */
    public static rewardType getRole(int roleIndex) {
        return rewardType.values()[3 + roleIndex];
    }

    /**
     * Pet index 0 to 3; -1 draws a pet not owned yet, or null when every pet is owned.
     */
    public static rewardType getPet(int petIndex) {
        if (petIndex >= 0) {
            return rewardType.values()[14 + petIndex];
        }
        List<rewardType> list = new ArrayList<rewardType>();
        for (int i = 0; i < 4; i++) {
            if (!MyData.gameData.getPetPurchased()[i]) {
                list.add(rewardType.values()[14 + i]);
            }
        }
        if (list.isEmpty()) {
            return null;
        }
        return list.get(GTools.getRandom(0, list.size() - 1));
    }
}
