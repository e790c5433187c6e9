/*
 * Holds how an order's stay splits into past and remaining dates, with a day count for each part,
 * a commission rate and several money amounts kept as BigDecimal. It has only getters and setters
 * and no toString, so nothing here computes or checks these values.
 */
package me.velsalor.protocol.vo.room.orders;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class CancelNoteResp {
	
	private int orderId;
	/**
	 * pastDays is stored on its own and is not derived from pastDates.size(); the same holds for
	 * remainingDays and remainingDates, so a caller must set each pair together for the two to
	 * match.
	 */
	private List<Date> pastDates;
	private int pastDays;
	/**
	 * BigDecimal built from strings keeps amounts exact, so "0.1" plus "0.2" gives 0.3, unlike the
	 * float amounts used by other types in this package.
	 */
	private BigDecimal commisionRate;
	private BigDecimal actualReturnMoney;
	private List<Date> remainingDates;
	private int remainingDays;
	private BigDecimal returnMoney;
	private BigDecimal totalPay;

	public int getOrderId() {
		return orderId;
	}
	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}
	public int getPastDays() {
		return pastDays;
	}
	public void setPastDays(int pastDays) {
		this.pastDays = pastDays;
	}
	public List<Date> getPastDates() {
		return pastDates;
	}
	public void setPastDates(List<Date> pastDates) {
		this.pastDates = pastDates;
	}
	public int getRemainingDays() {
		return remainingDays;
	}
	public void setRemainingDays(int remainingDays) {
		this.remainingDays = remainingDays;
	}
	public List<Date> getRemainingDates() {
		return remainingDates;
	}
	public void setRemainingDates(List<Date> remainingDates) {
		this.remainingDates = remainingDates;
	}
	public BigDecimal getTotalPay() {
		return totalPay;
	}
	public void setTotalPay(BigDecimal totalPay) {
		this.totalPay = totalPay;
	}
	public BigDecimal getReturnMoney() {
		return returnMoney;
	}
	public void setReturnMoney(BigDecimal returnMoney) {
		this.returnMoney = returnMoney;
	}
	public BigDecimal getCommisionRate() {
		return commisionRate;
	}
	public void setCommisionRate(BigDecimal commisionRate) {
		this.commisionRate = commisionRate;
	}
	public BigDecimal getActualReturnMoney() {
		return actualReturnMoney;
	}
	public void setActualReturnMoney(BigDecimal actualReturnMoney) {
		this.actualReturnMoney = actualReturnMoney;
	}
	
	
}
