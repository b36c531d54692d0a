package com.zalvalio.cheers.entity;

public class UpdateStatus {
}
