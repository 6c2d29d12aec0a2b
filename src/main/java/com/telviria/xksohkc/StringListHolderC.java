/*
 * Wraps a private string list behind read-only queries (size, emptiness, membership, array copies)
 * and a clear that keeps the modCount counter. It also holds small int and flag fields and four
 * inner helper classes, each with its own counter or flag. None of the helpers touch the list, and
 * FourHelper is the only one that reads outer state, through start.
 */
package com.telviria.xksohkc;

import java.util.ArrayList;

public class StringListHolderC {
    private ArrayList<String> arrayList = new ArrayList<>();
    /**
     * Raised before the list is cleared and lowered again if clearing throws, so it counts only
     * clears that finished.
     */
    int modCount;
    int name = 1;
    int[] cookies = new int[4];
    int splashValue4;
    int splashValue5;
    int splashValue6;
    int splashValue7;
    int splashValue8;
    boolean start = true;
    String home = "hold";

    public StringListHolderC() {
        if ("hold".equals("str")) {
            name = 2;
        }
    }

    public int size() {
        return arrayList.size();
    }

    public boolean isEmpty() {
        return arrayList.isEmpty();
    }

    public boolean contains(Object obj) {
        return arrayList.contains(obj);
    }

    public Object[] toArray() {
        return arrayList.toArray();
    }

    /**
     * The list fills the given array if it is large enough; otherwise it allocates a new array of
     * the same runtime type.
     */
    public <T> T[] toArray(T[] array) {
        return arrayList.toArray(array);
    }

    public void clear() {
        try {
            modCount++;
            arrayList.clear();
        } catch (Exception e) {
            modCount--;
            throw e;
        }

    }

    /**
     * Returns name plus one without changing name, so with the default of 1 this gives 2 and minus
     * gives 0.
     */
    public int add() {
        return name + 1;
    }

    public int minus() {
        return name - 1;
    }

    public String getHome() {
        return home;
    }

    /**
     * enough and end write 1 or 2 into the first cookies slot and always return true; the other
     * three slots are left alone.
     */
    public boolean enough() {
        cookies[0] = 1;
        return true;
    }

    public boolean end() {
        cookies[0] = 2;
        return true;
    }

    public void bag() {
    }

    public boolean compare() {
        return false;
    }

    /**
     * The constructor leaves isHere at -1, so isEqual returns -1 when home is true and 9
     * otherwise; home defaults to false.
     */
    class OneHelper {
        boolean home;
        int isHere = 0;

        public OneHelper() {
            isHere = this.isHere - 1;
        }

        private int isEqual() {
            if (home == true) {
                return isHere;
            } else {
                return isHere + 10;
            }
        }

        private boolean start() {
            return true;
        }
    }

    /**
     * questNum becomes 30 on construction; from 30, minus steps through 29 and 19 to 1900.
     */
    class TwoHelper {
        String home;
        int questNum = 3;

        public TwoHelper() {
            questNum = questNum * 10;
        }

        private void equal() {
            if (questNum == 10) {
            }
        }

        private int plus() {
            questNum = questNum + 1;
            return questNum;
        }

        private int minus() {
            questNum = questNum - 1;
            questNum = questNum - 10;
            questNum = questNum * 10 * 10;
            return questNum;
        }
    }

    /**
     * questNum starts at 30; after clean, study returns 1, then 2, and so on.
     */
    class ThreeHelper {
        String home;
        int questNum = 3;

        public ThreeHelper() {
            questNum = questNum * 10;
        }

        public void clean() {
            this.questNum = 0;
        }

        public int study() {
            questNum = questNum + 1;
            return questNum;
        }

        public boolean compare() {
            if (questNum * 10 == 1) {
                return true;
            }

            return false;
        }
    }

    /**
     * goEat starts false and each study flips it before reporting, giving 1, 0, 1; after clean the
     * next study returns 0.
     */
    class FourHelper {
        boolean goEat = false;

        public FourHelper() {
            goEat = goEat & true;
        }

        public void clean() {
            goEat = true;
        }

        public int study() {
            goEat = !goEat;
            return goEat == true ? 1 : 0;
        }

        public boolean test() {
            return true && start;
        }
    }
}
