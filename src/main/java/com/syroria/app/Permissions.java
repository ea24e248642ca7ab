/*
 * Holds permission name strings as constants, grouped in the nested PermissionNames class.
 */
package com.syroria.app;

public final class Permissions {
	public static final class PermissionNames {

		public static final String SAFE_ACCESS = "com.syroria.app.permission.SAFE_ACCESS";

		public static final String app = "getui.permission.GetuiService.com.syroria.app";

	}
}
