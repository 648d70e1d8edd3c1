// Stand-in for the vendor device SDK (not served): face-compare result of a snapshot.
package com.Player.Core.UserImg;

public class UserImgEntity {
    public static class UserImgCompareInfo {
        public String name;
        public int similarity;
    }
}
