// Stand-in for the carrier one-click login SDK's privacy link entry (cn.jiguang.verifysdk), not served here.
package cn.jiguang.verifysdk.api;

public class PrivacyBean {
    public final String name, url, separator;

    public PrivacyBean(String name, String url, String separator) {
        this.name = name;
        this.url = url;
        this.separator = separator;
    }
}
