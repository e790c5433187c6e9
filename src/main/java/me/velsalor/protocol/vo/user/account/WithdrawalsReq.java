/*
 * Request for the account me path, bundling an int user id, a float amount, an int account type
 * and four text fields (Band, BandBranch, Card, TrueName). Every field has a plain getter and
 * setter with no checks, so any validation has to happen where the request is filled or received.
 */
package me.velsalor.protocol.vo.user.account;

public class WithdrawalsReq {
    public static final String URI = "/api/user/account/me";

    private int UserId;
    
    /**
     * A float keeps about seven significant digits, so 16777217 is stored as 16777216, and larger
     * or finer amounts are rounded to the nearest float.
     */
    private float AccountMoney;
    
    private int AccountType;
    
    private String Band;
    
    private String BandBranch;
    
    private String Card;
    
    private String TrueName;

	public int getUserId() {
		return UserId;
	}

	public void setUserId(int userId) {
		UserId = userId;
	}

	public float getAccountMoney() {
		return AccountMoney;
	}

	public void setAccountMoney(float accountMoney) {
		AccountMoney = accountMoney;
	}

	public int getAccountType() {
		return AccountType;
	}

	public void setAccountType(int accountType) {
		AccountType = accountType;
	}

	public String getBand() {
		return Band;
	}

	public void setBand(String band) {
		Band = band;
	}

	public String getCard() {
		return Card;
	}

	public void setCard(String card) {
		Card = card;
	}

	public String getBandBranch() {
		return BandBranch;
	}

	public void setBandBranch(String bandBranch) {
		BandBranch = bandBranch;
	}

	public String getTrueName() {
		return TrueName;
	}

	public void setTrueName(String trueName) {
		TrueName = trueName;
	}
    
    
}
