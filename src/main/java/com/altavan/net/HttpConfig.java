/*
 * Holds fixed network constants and builds service base addresses. Every getter resolves to
 * PROD_HOST, so the test-host fields do not affect the addresses returned here.
 */
package com.altavan.net;

public class HttpConfig {
    //自定义请求的状态码
    public static final int CODE_SUCCESS = 1;
    public static final int CODE_LOSE = -1;


    public static final int HTTP_TIME_OUT_TIME = 30;//网络请求单位秒
    public static final int THROTTLE_TIME = 3000;
    //网络请求服务方法对应的地址
    //环境配置
    public static final String PROD_HOST = "https://app-api.example/";

    /**
     * Pairs a display name with a base address.
     */
    public static class HostBean {
        public String name;
        public String url;

        public HostBean(String name, String url) {
            this.name = name;
            this.url = url;
        }
    }

    public static final HostBean TEST_HOST_BEAN = new HostBean("开发环境", PROD_HOST);
    /**
     * Copied from TEST_HOST_BEAN.url when the class initialises. Later changes to either are not
     * reflected in the other, and getHost does not read this field.
     */
    public static String TEST_HOST = TEST_HOST_BEAN.url;//临时使用的环境


    public static final String APP_URL = PROD_HOST;


    //隐私政策
    public static String getPrivacyPolicyUrl() {
        return "www.baidu.com";
    }

    //系统管理
    public static final String SYSTEM_SERVICE = "";
    public static final String TASK_SERVICE = "service-task/";
    public static final String MDT_SERVICE = "service-mdt/";

    /**
     * The concatenation order is the reverse of the other getters; with SYSTEM_SERVICE empty, the
     * result is just the host.
     */
    public static String getSystemService() {
        return SYSTEM_SERVICE + getHost();
    }

    public static String getTaskService() {
        // PROD_HOST ends with a slash and the suffix has none at its start, so the join has
        // exactly one slash: the host followed by service-task/.
        return getHost() + TASK_SERVICE;
    }

    public static String getMDTService() {
        return getHost() + MDT_SERVICE;
    }

    /**
     * 获取服务器地址
     */
    public static String getHost() {
        return HttpConfig.PROD_HOST;
    }

    public static String getFileService() {
        return HttpConfig.PROD_HOST;
    }

}
