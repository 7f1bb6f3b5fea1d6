/*
 * Shared configuration for the sina login in this package: application key, redirect URL and
 * requested permission scope.
 */
package com.renrora.incubator.sina;

public interface Constants {
    
    public static final String APP_KEY = "YOUR_APP_KEY";//视应用而定

    public static final String REDIRECT_URL = "http://www.sina.com";

    /**
     * The scope is one comma-separated string of permission names without spaces.
     */
    public static final String SCOPE = 
            "email,direct_messages_read,direct_messages_write,"
            + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
            + "follow_app_official_microblog,"
            + "invitation_write";
}
