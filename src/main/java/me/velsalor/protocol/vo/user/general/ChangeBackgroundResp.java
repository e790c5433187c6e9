/*
 * Response class with no fields or methods, so a reply of this type carries no data.
 */
package me.velsalor.protocol.vo.user.general;

public class ChangeBackgroundResp {
}
