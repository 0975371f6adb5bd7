/*
 * Provider contract with no methods, looked up by interface in ZTBServiceProvider's injector.
 */
package com.norvatro.appsign.common.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ICertService extends IProvider {

}
