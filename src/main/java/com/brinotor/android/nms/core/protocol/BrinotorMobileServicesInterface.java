/*
 * Declares the operations a mobile-services implementation offers to the UI layer: setup with
 * settings and shutdown, switching GPS on and off, showing and confirming a download-area
 * selector, querying geo objects by screen point, name or category, and user login or password
 * reset. Separate setters register listeners for object lookups, product refreshes, authentication
 * status and search status, and the login dialog in this document sets its listener before
 * starting a call.
 */
package com.brinotor.android.nms.core.protocol;

import android.graphics.Point;

import com.brinotor.android.nms.NMSEnum;
import com.brinotor.android.nms.NMSSettings;
import com.brinotor.android.nms.BrinotorMobileServices;
import com.brinotor.android.nms.core.NSError;
import com.brinotor.android.nms.model.CGRect;

public interface BrinotorMobileServicesInterface extends  DelegateInterface {
    /**
     * The NSError argument is passed in by the caller next to the settings; what an implementation
     * writes into it is not defined here.
     */
    public abstract boolean initializeWithSettings(final NMSSettings settings, final NSError error);

    public abstract void shutDown();

    public abstract boolean disableGPSServices();

    public abstract boolean enableGPSServices();

    /**
     * The boolean flag and rectangle go with the confirm step of the selector that
     * enableDownloadAreaSelector shows.
     */
    public abstract boolean disableDownloadAreaSelectorAndConfirm(final boolean b,final CGRect rect);

    public abstract boolean geoObjectsAtPoint(Point screenPoint);

    public abstract boolean enableDownloadAreaSelector();

    public abstract boolean loginForgotPassword(final String userName);

    public abstract boolean loginWithUser(final String userName, final String userPassword);

    public abstract boolean searchGeoObjectsByName(final String filter);

    public abstract String getUserName();

    public abstract boolean searchGeoObjectsByCategory(final NMSEnum.NMSSearchCategory category);

    public abstract boolean isBrinotorUserLoggedIn();

    /**
     * Listener setters store callbacks for asynchronous results, separate from the boolean each
     * call returns.
     */
    public void setOnObjectsAtPoint(final BrinotorMobileServices.OnObjectsAtPointListener listener);

    public void setOnRefreshProducts(final BrinotorMobileServices.OnRefreshProductsListListener listener);

    /**
     * Sets the on authentication.
     *
     * @param listener the new on authentication
     */
    public void setOnAuthentication(final BrinotorMobileServices.OnAuthenticationListener listener);

    public void setOnSearchWithStatus(final BrinotorMobileServices.OnSearchWithStatusListListener listener);
}
