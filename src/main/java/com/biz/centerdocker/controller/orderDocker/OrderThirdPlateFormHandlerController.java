/*
 * Declares an empty BaseController subclass in the order package, with no request mappings.
 */
package com.biz.centerdocker.controller.orderDocker;

import com.biz.centerdocker.controller.BaseController;

public class OrderThirdPlateFormHandlerController extends BaseController{
}
