/*
 * Holds a friend row's image, name and friend count as strings, all set once by the constructor.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.model;

/**
 * One friend row of the school and social friend lists.
 */
public class SchoolFacbookFriend {

    private String image;
    private String userName;
    /**
     * Kept as text, so the count is shown exactly as the caller supplied it.
     */
    private String numberOfFriends;

    public SchoolFacbookFriend(String image, String userName, String numberOfFriends) {
        this.image = image;
        this.userName = userName;
        this.numberOfFriends = numberOfFriends;
    }

    public String getUserName() {
        return userName;
    }

    public String getNumberOfFriends() {
        return numberOfFriends;
    }
}
