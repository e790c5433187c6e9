/*
 * Request for the match URI below, holding the book data as one string that is not parsed here.
 */
package me.velsalor.protocol.vo.user.general;

public class MatchReq {
    public static final String URI = "/api/user/general/match";

    private String BookData;

    public String getBookData() {
        return BookData;
    }

    public void setBookData(String bookData) {
        BookData = bookData;
    }
}
