/*
 * Carries one bank account's details as five strings: bank name, branch code, branch name, account
 * number and account name. All five are set once in the constructor and only read back through
 * getters, so an instance does not change after creation.
 */
package com.belmevex.mytest.data.other;

public class BankAccount {
    private String bank_name;
    private String branch_code;
    private String branch_name;
    private String account_number;
    private String account_name;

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
