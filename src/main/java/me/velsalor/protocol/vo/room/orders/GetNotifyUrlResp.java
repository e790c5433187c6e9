/*
 * Response wrapping a single notify URL string; toString quotes it, as in NotifyUrl='x', and
 * prints NotifyUrl='null' when it was never set.
 */
package me.velsalor.protocol.vo.room.orders;

public class GetNotifyUrlResp {

    private String NotifyUrl;

    public String getNotifyUr() {
        return NotifyUrl;
    }

    public void setNotifyUr(String notifyUr) {
        this.NotifyUrl = notifyUr;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("GetNotifyUrlResp{");
        sb.append("NotifyUrl='").append(NotifyUrl).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
