/*
 * Holds a login name, password, remember-login flag and node id as public fields with plain
 * getters and setters. Nothing is checked or copied, and the flag starts false.
 */
package app.model;

public class LoginInfo {

    public String loginName;

    public String password;

    public boolean rememberLogin;

    public String nodeId;

    public String getLoginName() {
        return loginName;
    }

    public String getPassword() {
        return password;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isRememberLogin() {
        return rememberLogin;
    }

    public void setRememberLogin(boolean rememberLogin) {
        this.rememberLogin = rememberLogin;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }
}
