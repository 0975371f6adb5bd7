/*
 * Process-wide holder of the router-provided services. getInstance lazily creates the single
 * instance, inject has the router fill the @Autowired fields, and the getters hand them out. Until
 * inject runs, every getter returns null, so it must run before the push receiver or
 * IPublicServiceImpl reaches a service.
 */
package com.norvatro.appsign.common.service;

import com.alibaba.android.arouter.facade.annotation.Autowired;

import router.Router;

public class ZTBServiceProvider {
    /**
     * volatile makes the double-checked lock in getInstance work, so no thread sees a partly built
     * object.
     */
    private static volatile ZTBServiceProvider instance;

    @Autowired
    IUserService userService;
    @Autowired
    IPublicService publicService;
    @Autowired
    IOrgService orgService;
    @Autowired
    IScanService scanService;
    @Autowired
    ICertService certService;
    @Autowired
    IMiniProgramService miniProgramService;


    private ZTBServiceProvider() {

    }

    public static ZTBServiceProvider getInstance() {
        if (instance == null) {
            synchronized (ZTBServiceProvider.class) {
                // Checked again under the lock, so two threads that both saw null create only one
                // instance.
                if (instance == null) {
                    instance = new ZTBServiceProvider();
                }
            }
        }
        return instance;
    }

    /**
     * 注入 @Autowired 标注的服务
     */
    public void inject() {
        Router.getInstance().inject(this);
    }

    public IMiniProgramService getMiniProgramService() {
        return miniProgramService;
    }

    public IOrgService getOrgService() {
        return orgService;
    }

    public IPublicService getPublicService() {
        return publicService;
    }

    public IScanService getScanService() {
        return scanService;
    }

    public IUserService getUserService() {
        return userService;
    }
}
