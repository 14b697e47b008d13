/*
 * Holds one visitor message (name, industry, mobile, email and content), fixed when built and read
 * only through package-private getters, so only code in this package can see the fields.
 */
package unnamed;

// 留言
public class MessageForm {

    private final String username;
    private final String industry;
    private final String mobile;
    private final String email;
    private final String content;

    public MessageForm(String username, String industry, String mobile, String email, String content) {
        this.username = username;
        this.industry = industry;
        this.mobile = mobile;
        this.email = email;
        this.content = content;
    }

    String getUsername() {
        return username;
    }

    String getIndustry() {
        return industry;
    }

    String getMobile() {
        return mobile;
    }

    String getEmail() {
        return email;
    }

    String getContent() {
        return content;
    }
}
