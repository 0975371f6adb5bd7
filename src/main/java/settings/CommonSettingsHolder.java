/*
 * Holds the settings fetched under the name "common" when constructed, together with the given
 * data source; neither is reassigned afterwards.
 */
package settings;

import config.Settings;
import config.SettingsProvider;

import datasource.DataSource;

public final class CommonSettingsHolder {

    private final Settings commonConfig;
    private final DataSource dataSource;

    public CommonSettingsHolder(DataSource dataSource) {
        this.commonConfig = SettingsProvider.getSettings("common");
        this.dataSource = dataSource;
    }
}
