package com.talnora.data.bean.dto;

/** In no file: an event's championships, which nothing reads; written without members. */
public class ChampionshipsDto {
}
