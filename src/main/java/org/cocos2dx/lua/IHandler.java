/*
 * Package-private, so only this package can add bridge functions; callback_id passes through from
 * call() unchanged.
 */
package org.cocos2dx.lua;

/**
 * One function of the bridge that the game's Lua code calls.
 */
interface IHandler {
    String handle(AppInterface appInterface, String func, String arg, String callback_id) throws Exception;
}
