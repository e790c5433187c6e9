/*
 * Declares no fields or methods; an instance holds no data.
 */
package me.velsalor.protocol.vo.room;

public class BanRentalDateResp {

}
