/*
 * Test entity for the USERS table holding an id, a user name and an amount; toString joins them
 * with spaces, for example 4 user4 400.
 */
package com.ats.framework.base.dialect;

import com.ats.framework.base.BaseEntity;

public class User extends BaseEntity {
    private static final long serialVersionUID = 1L;
    private Long id;
    private String userName;
    private Long amount;

    /**
     * Lets rows be created reflectively before their properties are set.
     */
    public User() {
    }

    public User(Long id, String userName, Long amount) {
        this.id = id;
        this.userName = userName;
        this.amount = amount;
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public Long getAmount() { return amount; }
    public void setAmount(Long amount) { this.amount = amount; }

    @Override
    public String toString() {
        return id + " " + userName + " " + amount;
    }
}
