/*
 * Holds one bank account's details, set once through the constructor and read through getters.
 * There are no setters, so any change means building a new instance.
 */
package com.belmevex.mytest.model.other;

public class BankAccount {
    private String bank_name;
    private String branch_code;
    private String branch_name;
    private String account_number;
    private String account_name;

    /**
     * Stores each argument as given, with no null or format checks. account_number is a String, so
     * leading zeros are kept.
     */
    public BankAccount(String bank_name, String branch_code, String branch_name, String account_number, String account_name) {
        this.bank_name = bank_name;
        this.branch_code = branch_code;
        this.branch_name = branch_name;
        this.account_number = account_number;
        this.account_name = account_name;
    }

    public String getAccount_name() {
        return account_name;
    }

    public String getAccount_number() {
        return account_number;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBranch_code() {
        return branch_code;
    }

    public String getBranch_name() {
        return branch_name;
    }
}
