// Stand-in for the VirtualApp engine's BadgerInfo (not served): the launcher badge a guest app's
// broadcast asks for. Its only user (app.gamedetail.IntentResolver) names the type alone.
package com.lody.virtual.remote;

public class BadgerInfo {
}
