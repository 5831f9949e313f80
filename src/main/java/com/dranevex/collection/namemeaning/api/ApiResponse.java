package com.dranevex.collection.namemeaning.api;

/**
 * The answer to ApiService.getAds. Every caller ignores it, so it holds no fields.
 */
public class ApiResponse {
}
